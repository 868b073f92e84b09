/*
 * Exit counterpart of ScreenEnterEvent with the same fields, but an instance never equals an enter
 * event.
 */
package app.tracking.event

import app.screen.AppScreen
import com.taltatia.common.event.TrackingEvent

data class ScreenExitEvent(
    val previousScreen: AppScreen?,
    val currentScreen: AppScreen
) : TrackingEvent()
