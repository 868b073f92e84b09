/*
 * Tracking event of type FAVORITE_CAROUSEL_IMPRESSION that carries no fields of its own.
 */
package com.taltatia.zenrorix.tracking.events.ui_interaction

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class FavoriteCarouselImpression: TrackingEvent(TrackingEventType.FAVORITE_CAROUSEL_IMPRESSION)
