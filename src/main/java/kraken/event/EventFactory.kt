package kraken.event

import appinfo.AppThemeOption
import app.language4.ApplicationInfo
import app.language4.Language
import app.common.DeviceInfo
import locale.LocaleProvider

/**
 * All inputs are read once here, so events built later reuse these captured values.
 */
internal class EventFactory(
    applicationInfo: ApplicationInfo,
    deviceUtils: DeviceInfo
) {
    private val isPhone: Boolean = deviceUtils.isPhone
    private val market: AppThemeOption = applicationInfo.market
    private val deliveryChannel: Language = applicationInfo.deliveryChannel
    private val userPlatformOs: String = applicationInfo.userPlatformOs
    private val userPlatformOsVersion: String = applicationInfo.userPlatformOsVersion
    /**
     * "s" marks staging and "p" everything else, matching KrakenEvent's default.
     */
    private val environment: String = if (applicationInfo.isStaging) "s" else "p"

    fun createEvent(eventName: EventName): KrakenEvent {
        // Lowercasing uses the provider's locale, so the result depends on that locale's case
        // rules.
        val deliveryChannel: String = this.deliveryChannel.code.lowercase(LocaleProvider.locale)
        val serializedName: String = eventName.serializedName
        val market: String = this.market.key.lowercase(LocaleProvider.locale)
        // Any non-phone device is reported as tablet.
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
