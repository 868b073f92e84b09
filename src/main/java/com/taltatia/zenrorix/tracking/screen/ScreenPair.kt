package com.taltatia.zenrorix.tracking.screen

/**
 * Used to hold reference to both previous and current screen
 */
internal data class ScreenPair(
    val previousScreen: TrackableScreenData?,
    val currentScreen: TrackableScreenData,
)
