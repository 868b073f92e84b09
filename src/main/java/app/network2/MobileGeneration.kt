/*
 * Labels cellular radio generations with display names; OTHER covers subtypes that match no listed
 * generation.
 */
package app.network2

enum class MobileGeneration(
    val userFriendlyName: String
) {
    _2G(userFriendlyName = "2G"),
    _3G(userFriendlyName = "3G"),
    _4G(userFriendlyName = "4G"),
    _5G(userFriendlyName = "5G"),
    OTHER(userFriendlyName = "OtherRadioAccess")
}
