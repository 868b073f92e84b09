/*
 * Pairs each supported transport with its NetworkCapabilities constant for hasTransport checks.
 */
package com.taltatia.common.util

import android.net.NetworkCapabilities

enum class Transport(val transportType: Int) {
    WiFi(NetworkCapabilities.TRANSPORT_WIFI),
    Cellular(NetworkCapabilities.TRANSPORT_CELLULAR)
}
