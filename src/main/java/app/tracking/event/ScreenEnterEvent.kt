/*
 * Data event for entering currentScreen, where previousScreen may be null but currentScreen may
 * not.
 */
package app.tracking.event

import app.screen.AppScreen
import com.taltatia.common.event.TrackingEvent

data class ScreenEnterEvent(
    val previousScreen: AppScreen?,
    val currentScreen: AppScreen
) : TrackingEvent()
