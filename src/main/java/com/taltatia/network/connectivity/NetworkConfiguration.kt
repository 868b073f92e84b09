package com.taltatia.network.connectivity

import app.network2.NetworkType

// Represents network configuration.
data class NetworkConfiguration(
    val isConnected: Boolean, // true if network has internet access, false otherwise
    val currentNetworkType: NetworkType, // network type
    val mobileNetworkType: MobileNetworkType?, // type of the mobile network if one has internet access, otherwise null
    val mobileOperatorName: String? // mobile operator name if a telephony service is available, otherwise null
)
