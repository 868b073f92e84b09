package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Tracks that the GDPR consent dialog was left.
 */
class GdprDialogScreenExit : TrackingEvent(TrackingEventType.GDPR_DIALOG_SCREEN_EXIT)
