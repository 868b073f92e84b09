package app.tracking15

import app.screen2.PreferenceKey

/**
 * A pair of screen keys representing a transition.
 */
public data class ScreenPair(
    val previousScreen: PreferenceKey?,
    val currentScreen: PreferenceKey,
)
