/*
 * Builds KrakenEvent instances for a given event name. Market, delivery channel and the
 * phone-or-tablet platform are read once when the provider is constructed, and every event is
 * marked as production.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3

import android.content.Context
import com.taltatia.common.util.DeviceUtils
import fr.taltatia.android.R
import java.util.Locale

@JvmSuppressWildcards
class KrakenEventProviderImpl constructor(
    context: Context,
    deviceUtils: DeviceUtils
) : KrakenEventProvider {

    private val isPhone = deviceUtils.isSmartphone
    private val market = context.getString(R.string.country_code).lowercase(Locale.US)
    private val deliveryChannel = context.getString(R.string.delivery_channel)

    /**
     * Each call creates a new event, so the defaulted timestamp and UUID are fresh for every call.
     */
    override fun getKrakenEvent(eventName: String) = KrakenEvent(
        deliveryChannel = deliveryChannel,
        market = market,
        eventName = eventName,
        environment = KrakenEvent.ENVIRONMENT_PRODUCTION,
        userPlatformCategory = if (isPhone) KrakenEvent.PLATFORM_PHONE else KrakenEvent.PLATFORM_TABLET
    )
}
