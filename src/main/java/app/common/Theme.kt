/*
 * Lists the two display themes, light and dark, that are reported for the device.
 */
package app.common

enum class Theme {
    LIGHT,
    DARK
}
