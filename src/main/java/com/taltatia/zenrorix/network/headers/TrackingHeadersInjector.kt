package com.taltatia.zenrorix.network.headers

import com.taltatia.common.tracking.GoogleAdvertiserIdProvider
import com.taltatia.network.client.HeadersInjector
import com.taltatia.settings.AppSettings

import okhttp3.HttpUrl

/**
 * This class setups the headers which are needed for tracking.
 */
class TrackingHeadersInjector(
    private val appSettings: AppSettings,
    private val googleAdvertiserIdProvider: GoogleAdvertiserIdProvider
) : HeadersInjector {

    /**
     * @return Returns the google advertiser id only if the tracking is not disabled.
     */
    override fun getHeaders(url: HttpUrl): Map<String, String> {
        // Opted-out users get no header at all, and the advertiser id is not even requested for
        // them.
        return if (!appSettings.tracking.isTrackingOptOut) {
            mapOf("user_advertising_id" to googleAdvertiserIdProvider.getAdvertiserId())
        } else {
            emptyMap()
        }
    }
}
