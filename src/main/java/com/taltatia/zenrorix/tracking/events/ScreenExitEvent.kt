/*
 * Screen exit event typed SCREEN_EXIT; unlike the enter event, it holds only the current screen.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData

class ScreenExitEvent(
    val currentScreen: TrackableScreenData
) : TrackingEvent(TrackingEventType.SCREEN_EXIT)
