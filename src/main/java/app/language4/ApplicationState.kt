package app.language4

import app.screen.AppScreen

/**
 * Whether the app is in the foreground, and the screen shown now and the one before it.
 */
data class ApplicationState(
    val isInForeground: Boolean,
    val currentScreen: AppScreen?,
    val previousScreen: AppScreen?,
)

/** Hands out the app's current [ApplicationState]. */
interface ApplicationStateProvider {
    val applicationState: ApplicationState
}
