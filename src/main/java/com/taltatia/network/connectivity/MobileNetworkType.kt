/*
 * Lists mobile radio generations, each paired with a label for display.
 */
package com.taltatia.network.connectivity

enum class MobileNetworkType(val userFriendlyName: String) {
    _2G("2G"),
    _3G("3G"),
    _4G("4G"),
    OTHER("OtherRadioAccess")
}
