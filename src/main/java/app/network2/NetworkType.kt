/*
 * Transport kinds, plus Disconnected for no internet and Other for unmatched transports.
 */
package app.network2

enum class NetworkType {
    WiFi, Ethernet, Bluetooth, Mobile, VPN, Disconnected, Other
}
