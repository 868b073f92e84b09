/*
 * Builds KrakenEvent instances for a given EventName, using app and device details that the
 * constructor reads once into fields. Each createEvent call only lowercases the stored platform
 * and market names and picks the phone or tablet category. It then combines these with the event's
 * wire name and version.
 */
package kraken.event

import app.language4.ApplicationInfo
import app.language4.DevicePlatform
import app.language4.Language
import app.common.DeviceInfo
import locale.LocaleProvider

internal class EventFactory(
    applicationInfo: ApplicationInfo,
    deviceUtils: DeviceInfo
) {
    private val isPhone: Boolean = deviceUtils.isPhone
    private val market: Language = applicationInfo.language
    private val deliveryChannel: DevicePlatform = applicationInfo.devicePlatform
    private val userPlatformOs: String = applicationInfo.platform
    private val userPlatformOsVersion: String = applicationInfo.osVersion
    /**
     * Debug builds report "s"; every other build reports "p", which is also KrakenEvent's default.
     */
    private val environment: String = if (applicationInfo.isDebugBuild) "s" else "p"

    fun createEvent(eventName: EventName): KrakenEvent {
        // The platform name is lowercased with English case rules, so a Turkish device locale does
        // not turn its "I" into a dotless "ı".
        val deliveryChannel: String = this.deliveryChannel.name.lowercase(LocaleProvider.getEnglish())
        val serializedName: String = eventName.serializedName
        // Unlike the delivery channel, the market code is lowercased with the device locale's
        // rules.
        val market: String = this.market.code.lowercase(LocaleProvider.getDeviceLocale())
        // Any device that DeviceInfo does not flag as a phone is reported as a tablet.
        val userPlatformCategory: String = if (isPhone) "phone.native" else "tablet.native"
        val eventVersion: String = eventName.version
        return KrakenEvent(
            deliveryChannel = deliveryChannel,
            environment = environment,
            eventName = serializedName,
            eventVersion = eventVersion,
            market = market,
            userPlatformCategory = userPlatformCategory,
            userPlatformOs = userPlatformOs,
            userPlatformOsVersion = userPlatformOsVersion
        )
    }
}
