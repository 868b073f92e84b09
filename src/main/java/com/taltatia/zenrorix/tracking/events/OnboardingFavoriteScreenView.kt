/*
 * Tracking event with no payload, typed ONBOARDING_FAVORITE_SCREEN_VIEW and with no fields of its
 * own.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class OnboardingFavoriteScreenView : TrackingEvent(TrackingEventType.ONBOARDING_FAVORITE_SCREEN_VIEW)
