package com.taltatia.zenrorix.tracking.events.interests

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * If the user taps the Cancel button in any interests screen.
 */
class InterestsUserCancel : TrackingEvent(TrackingEventType.INTERESTS_USER_CANCEL)
