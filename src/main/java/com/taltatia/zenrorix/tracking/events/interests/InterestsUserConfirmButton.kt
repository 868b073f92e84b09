package com.taltatia.zenrorix.tracking.events.interests

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * If the user taps the Confirm button.
 */
class InterestsUserConfirmButton : TrackingEvent(TrackingEventType.INTERESTS_USER_CONFIRMATION_BUTTON)
