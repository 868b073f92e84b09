/*
 * Supplies the network layer with API base URLs and client credentials. The lazy configuration
 * picks each URL once, on first access, trying stager settings, then environment overrides, then
 * string resources. Credentials are built on the first getApiCredentials call from a client id
 * resource and a secret that Steganography.decode extracts from the bytes of the injected
 * EncodedImageProvider. They are then cached for later calls.
 */
package com.taltatia.zenrorix.network.config

import android.content.Context
import app.image.EncodedImageProvider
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
     * Stager values from settings override the built-in URL resources, and the environment's API
     * and web URL overrides stand for every API and web base URL; being lazy, settings are read
     * once, on first access.
     */
    override val apiConfiguration by lazy {
        // Example: if the stager has no portal value and an API override is set, portalApiUrl
        // takes the override, and with neither it falls back to the resource string; the
        // authentication, kraken, suggestions, account and tracking URLs skip the stager step.
        val apiUrlOverride = appSettings.environment.apiUrlOverride
        val webUrlOverride = appSettings.environment.webUrlOverride
        ApiConfiguration(
            authenticationApiUrl = apiUrlOverride ?: context.getString(R.string.api_auth_url),
            portalApiUrl = appSettings.stager.portalApi
                ?: apiUrlOverride ?: context.getString(R.string.portal_api_base_url),
            destinationsApiUrl = appSettings.stager.destinationsApi
                ?: apiUrlOverride ?: context.getString(R.string.destinations_api_base_url),
            contentApiUrl = appSettings.stager.contentApi
                ?: apiUrlOverride ?: context.getString(R.string.content_api_base_url),
            krakenBaseUrl = apiUrlOverride ?: context.getString(R.string.kraken_url),
            searchSuggestionsApiUrl = apiUrlOverride ?: context.getString(R.string.search_suggestions_api_base_url),
            globalAccountApiUrl = apiUrlOverride ?: context.getString(R.string.global_account_base_url),
            thirdPartyTrackingApiUrl = apiUrlOverride ?: context.getString(R.string.third_party_tracking_url),
            staticWebBaseUrl = webUrlOverride ?: context.getString(R.string.static_web_base_url),
            dynamicBrochureBaseUrl = appSettings.stager.dynamicBrochureBaseUrl
                ?: webUrlOverride ?: context.getString(R.string.dynamic_brochure_viewer_baseurl),
            dynamicBrochurePartner = context.getString(R.string.dynamic_brochure_viewer_partner)
        )
    }

    /**
     * Stays unset until getApiCredentials first runs, so it is read only through that method.
     */
    private lateinit var apiCredentials: ApiCredentials

    override suspend fun getApiCredentials(): ApiCredentials {
        // Once set, the credentials are reused even if the secret came back as the empty fallback,
        // so decoding is not tried again.
        if (!this::apiCredentials.isInitialized) {
            apiCredentials = ApiCredentials(
                context.getString(R.string.content_api_clientid),
                // The api secret is hidden inside an image and decoded via steganography.
                decodeSecretKey()
            )
        }
        return apiCredentials
    }

    /**
     * Any Throwable from loading or decoding the image is reported through Hipster and turned into
     * an empty string, so this never throws to getApiCredentials.
     */
    private suspend fun decodeSecretKey(): String {
        return try {
            Steganography.decode(encodedImageProvider.loadEncodedImage())
        } catch (throwable: Throwable) {
            Hipster.e(throwable, "Could not read api secret key").send()
            ""
        }
    }
}
