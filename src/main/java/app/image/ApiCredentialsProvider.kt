/*
 * Supplies the app's API settings: endpoint URLs built from string resources and environment
 * overrides, plus a client id and secret. The configuration is rebuilt on every call, while
 * credentials are built once on the first load and then kept in a field. The secret comes from the
 * bytes an EncodedImageProvider returns, passed through Steganography.decode. Any failure there is
 * logged and yields an empty secret, which is then stored like any other.
 */
package app.image

import android.content.Context
import app.R
import app.apiconfig.ApiConfiguration
import app.apiconfig.ApiCredentials
import app.apiconfig.ApiSettingsSource
import app.logging.Logger
import com.taltatia.settings.EnvironmentSettings
import com.taltatia.zenrorix.util.Steganography

/**
 * The image provider is used only when credentials are first loaded, never for the configuration.
 */
class ApiCredentialsProvider(
    private val context: Context,
    private val resourceProvider: EncodedImageProvider,
    private val environment: EnvironmentSettings,
) : ApiSettingsSource {

    /**
     * Rebuilt on every read. A non-null environment override wins over the bundled strings: the
     * API override for the API servers, the web override for static web and brochures.
     */
    override fun getConfiguration(): ApiConfiguration = run {
            val apiUrlOverride = environment.apiUrlOverride
            val webUrlOverride = environment.webUrlOverride

            // Example: with apiUrlOverride set to a test host, all seven API-side URLs
            // (authentication through DCL) become that same host, while the static web and
            // brochure URLs still follow webUrlOverride.
            val authServerBaseUrl = apiUrlOverride ?: context.getString(R.string.api_authenticationApiUrl)

            val destinationsServerUrl =
                apiUrlOverride ?: context.getString(R.string.api_destinationsApiUrl)

            val contentServerUrl =
                apiUrlOverride ?: context.getString(R.string.api_contentApiUrl)

            val bookingFlightServerBaseUrl =
                apiUrlOverride ?: context.getString(R.string.api_krakenBaseUrl)

            val flightSuggestionsServerBaseUrl =
                apiUrlOverride ?: context.getString(R.string.api_searchSuggestionsApiUrl)

            val accountServerBaseUrl =
                apiUrlOverride ?: context.getString(R.string.api_globalAccountApiUrl)

            val staticWebBaseUrl =
                webUrlOverride ?: context.getString(R.string.api_staticWebBaseUrl)

            val brochureServerUrl =
                webUrlOverride ?: context.getString(R.string.api_brochuresApiUrl)

            // The partner value has no override and always comes from resources, even when either
            // override is set.
            val brochurePartner =
                context.getString(R.string.api_brochuresPartner)

            val dclServerBaseUrl =
                apiUrlOverride ?: context.getString(R.string.api_dclApiUrl)

            return@run ApiConfiguration(
                authenticationApiUrl = authServerBaseUrl,
                destinationsApiUrl = destinationsServerUrl,
                contentApiUrl = contentServerUrl,
                krakenBaseUrl = bookingFlightServerBaseUrl,
                searchSuggestionsApiUrl = flightSuggestionsServerBaseUrl,
                globalAccountApiUrl = accountServerBaseUrl,
                staticWebBaseUrl = staticWebBaseUrl,
                dynamicBrochureBaseUrl = brochureServerUrl,
                dynamicBrochurePartner = brochurePartner,
                dclApiUrl = dclServerBaseUrl
            )
        }

    /**
     * Assigned only in loadCredentials; lateinit lets that method detect the first call through
     * isInitialized.
     */
    private lateinit var apiCredentials: ApiCredentials

    override suspend fun loadCredentials(): ApiCredentials {

        // Only the first call reads resources and decodes the image; later calls return the stored
        // instance unchanged, even if its secret is empty.
        if (!::apiCredentials.isInitialized) {
            apiCredentials = ApiCredentials(
                clientId = context.getString(R.string.api_key),
                secret = readApiSecret()
            )
        }

        return apiCredentials
    }

    private suspend fun readApiSecret(): String {

        // The API secret is decoded from the pixel data of a bundled image
        return try {

            val encodedImage = resourceProvider.loadEncodedImage()

            Steganography.decode(encodedImage)
        } catch (e: Throwable) {

            // Throwable is caught, so errors as well as exceptions from loading or decoding end
            // here, and callers receive an empty string instead of a failure.
            Logger.error(e, "Could not read api secret key").log()

            ""
        }
    }
}
