/*
 * Holds one network state snapshot; the mobile fields are null when unavailable.
 */
package app.network2

data class NetworkConfiguration(
    val supportsBluetooth: Boolean,
    val isConnected: Boolean,
    val currentNetworkType: NetworkType,
    val mobileNetworkType: MobileGeneration?,
    val mobileOperatorName: String?
)
