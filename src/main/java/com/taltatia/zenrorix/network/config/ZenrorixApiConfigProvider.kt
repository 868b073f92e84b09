package com.taltatia.zenrorix.network.config

import android.content.Context
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.util.Steganography
import com.taltatia.network.config.ApiConfigProvider
import com.taltatia.network.config.ApiConfiguration
import com.taltatia.network.config.ApiCredentials
import com.taltatia.settings.AppSettings
import fr.taltatia.android.R

class ZenrorixApiConfigProvider(
    private val context: Context,
    private val encodedImageProvider: EncodedImageProvider,
    private val appSettings: AppSettings
) : ApiConfigProvider {

    /**
     * Stager values from settings override the built-in URL resources; being lazy, settings are
     * read once, on first access.
     */
    override val apiConfiguration by lazy {
        ApiConfiguration(
            authUrl = context.getString(R.string.api_auth_url),
            portalApiBaseUrl = appSettings.stager.portalApi
                ?: context.getString(R.string.portal_api_base_url),
            destinationsApiBaseUrl = appSettings.stager.destinationsApi
                ?: context.getString(R.string.destinations_api_base_url),
            contentApiBaseUrl = appSettings.stager.contentApi
                ?: context.getString(R.string.content_api_base_url),
            krakenUrl = context.getString(R.string.kraken_url),
            searchSuggestionsApiBaseUrl = context.getString(R.string.search_suggestions_api_base_url),
            globalAccountBaseUrl = context.getString(R.string.global_account_base_url),
            thirdPartyTrackingUrl = context.getString(R.string.third_party_tracking_url),
            staticWebBaseUrl = context.getString(R.string.static_web_base_url),
            dynamicBrochureBaseUrl = appSettings.stager.dynamicBrochureBaseUrl
                ?: context.getString(R.string.dynamic_brochure_viewer_baseurl),
            dynamicQuameBexPartner = context.getString(R.string.dynamic_brochure_viewer_partner)
        )
    }

    private lateinit var apiCredentials: ApiCredentials

    override suspend fun getApiCredentials(): ApiCredentials {
        // Built on the first call and reused afterwards, including a secret left empty by a failed
        // decode.
        if (!this::apiCredentials.isInitialized) {
            apiCredentials = ApiCredentials(
                context.getString(R.string.content_api_clientid),
                // The api secret is hidden inside an image and decoded via steganography.
                decodeSecretKey()
            )
        }
        return apiCredentials
    }

    private suspend fun decodeSecretKey(): String {
        return try {
            Steganography.decode(encodedImageProvider.getPixelData())
        } catch (throwable: Throwable) {
            // Any Throwable is logged and turned into an empty secret, so credential lookup itself
            // never throws.
            Hipster.e(throwable, "Could not read api secret key").send()
            ""
        }
    }
}
