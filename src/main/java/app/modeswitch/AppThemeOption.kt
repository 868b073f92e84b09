package app.modeswitch

import app.orientation.Orientation

/**
 * What the mode switch screen shows: the viewer orientation that is chosen now.
 */
data class AppThemeOption(val orientation: Orientation)
