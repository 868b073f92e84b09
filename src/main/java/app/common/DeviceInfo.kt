/*
 * Exposes screen width, device model, theme and network state for callers to read.
 */
package app.common

interface DeviceInfo {
    val screenWidth: Int // pixels
    val isPhone: Boolean
    val model: String
    val theme: Theme
    val manufacturer: String
    val isNetworkAvailable: Boolean
}
