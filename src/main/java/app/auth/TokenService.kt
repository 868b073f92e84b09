/*
 * Fetches client-credentials tokens from the authentication API. The Retrofit client is built
 * lazily on first use, so the base URL is read then. fetchAccessToken sends Basic credentials,
 * converts the response with the current time and wraps the outcome in a Result.
 */
package app.auth

import app.apiconfig.ApiSettingsSource
import app.serialization.GsonHelper
import auth.token.JwtToken
import auth.token.toJwtToken
import datetime.Clock
import app.logging.Logger
import okhttp3.Credentials
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class TokenService(
    private val apiConfigProvider: ApiSettingsSource,
    private val okHttpClient: OkHttpClient,
    private val jsonSerializer: GsonHelper,
    private val timeProvider: Clock,
) {

    private val api: TokenApi by lazy { createApi() }

    private fun createApi(): TokenApi {
        return Retrofit
            .Builder()
            .baseUrl(apiConfigProvider.getConfiguration().authenticationApiUrl)
            .client(okHttpClient)
            .addConverterFactory(jsonSerializer.adapterFactory)
            .build()
            .create(TokenApi::class.java)
    }

    suspend fun fetchAccessToken(): Result<JwtToken> {
        val credentials = apiConfigProvider.loadCredentials()
        // Produces "Basic " followed by base64 of clientId:secret.
        val basicAuth = Credentials.basic(credentials.clientId, credentials.secret)

        return try {
            val dto = api.fetchToken(basicAuth).toJwtToken(
                now = timeProvider.currentLocalDateTime()
            )
            Result.success(dto)
        } catch (e: Throwable) {
            e.apply { Logger.error(this, "Could not get access token") }
            Result.failure(e)
        }
    }

}
