package app.image

import android.content.Context
import app.R
import app.apiconfig.ApiConfiguration
import app.apiconfig.ApiCredentials
import app.apiconfig.ApiSettingsSource
import app.codec.ImageTextDecoder
import app.logging.Logger
import app.settings.StageServerSettings

class ApiCredentialsProvider(
    private val context: Context,
    private val encodedImageProvider: EncodedImageProvider,
    private val stageServerSettings: StageServerSettings,
) : ApiSettingsSource {

    /**
     * Rebuilt on every read. A non-null stage override wins over the bundled string for
     * destinations, content, brochures and dcl.
     */
    override val configuration: ApiConfiguration
        get() = run {
            val authServerBaseUrl = context.getString(R.string.api_authenticationApiUrl)

            val destinationsServerUrl =
                stageServerSettings.destinationsApiUrl ?: context.getString(R.string.api_destinationsApiUrl)

            val contentServerUrl =
                stageServerSettings.contentApiUrl ?: context.getString(R.string.api_contentApiUrl)

            val bookingFlightServerBaseUrl =
                context.getString(R.string.api_krakenBaseUrl)

            val flightSuggestionsServerBaseUrl =
                context.getString(R.string.api_searchSuggestionsApiUrl)

            val accountServerBaseUrl =
                context.getString(R.string.api_globalAccountApiUrl)

            val staticWebBaseUrl =
                context.getString(R.string.api_staticWebBaseUrl)

            val brochureServerUrl =
                stageServerSettings.brochuresApiUrl ?: context.getString(R.string.api_brochuresApiUrl)

            val brochurePartner =
                context.getString(R.string.api_brochuresPartner)

            val dclServerBaseUrl =
                stageServerSettings.dclApiUrl ?: context.getString(R.string.api_dclApiUrl)

            return@run ApiConfiguration(
                authServerBaseUrl = authServerBaseUrl,
                destinationsServerUrl = destinationsServerUrl,
                contentServerUrl = contentServerUrl,
                bookingFlightServerBaseUrl = bookingFlightServerBaseUrl,
                flightSuggestionsServerBaseUrl = flightSuggestionsServerBaseUrl,
                accountServerBaseUrl = accountServerBaseUrl,
                staticWebBaseUrl = staticWebBaseUrl,
                brochureServerUrl = brochureServerUrl,
                brochurePartner = brochurePartner,
                dclServerBaseUrl = dclServerBaseUrl
            )
        }

    /**
     * Set once by loadCredentials and reused for the life of this instance.
     */
    private lateinit var apiCredentials: ApiCredentials

    override suspend fun loadCredentials(): ApiCredentials {

        // Only the first call reads the image. Later calls return the stored pair, including an
        // empty secret from a failed read.
        if (!::apiCredentials.isInitialized) {
            apiCredentials = ApiCredentials(
                key = context.getString(R.string.api_key),
                secret = readApiSecret()
            )
        }

        return apiCredentials
    }

    private suspend fun readApiSecret(): String {

        // The API secret is decoded from the pixel data of a bundled image
        return try {

            // The bytes must match the layout decodeText reads. RawResourceImageProvider emits
            // four little-endian bytes per pixel.
            val encodedImage = encodedImageProvider.loadEncodedImage()

            ImageTextDecoder.decodeText(encodedImage)
        } catch (e: Throwable) {

            Logger.error(e, "Could not read api secret key").log()

            ""
        }
    }
}
