/*
 * Screen enter event typed SCREEN_ENTER that holds the entered screen and the previous screen,
 * which is null when there is none.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData

class ScreenEnterEvent(
    val previousScreen: TrackableScreenData?,
    val currentScreen: TrackableScreenData
) : TrackingEvent(TrackingEventType.SCREEN_ENTER)
