/*
 * Adds an access_token header with the Cognito token to requests for the global account API,
 * unless the user opted out of tracking.
 */
package com.taltatia.zenrorix.network.headers

import com.amazonaws.AmazonClientException
import com.taltatia.zenrorix.repository.login.CognitoRepository
import com.taltatia.network.client.HeadersInjector
import com.taltatia.network.config.ApiConfigProvider
import com.taltatia.settings.AppSettings

import okhttp3.HttpUrl

class GlobalAccountApiHeadersInjector(
    private val apiConfigProvider: ApiConfigProvider,
    private val cognitoRepository: CognitoRepository,
    private val appSettings: AppSettings
) : HeadersInjector {

    override fun getHeaders(url: HttpUrl): Map<String, String> {
        var token: String? = null

        try {
            when {
                // This is a substring match on the whole URL text, so every path under the
                // configured base URL qualifies.
                !appSettings.tracking.isTrackingOptOut
                        && url.toString().contains(apiConfigProvider.apiConfiguration.globalAccountApiUrl) -> {
                    token = cognitoRepository.getCognitoToken()
                }
            }
        } catch (ace: AmazonClientException) {
            // don't send any accounts token
        }

        // The token stays null when the lookup is skipped or throws AmazonClientException, which
        // gives an empty map.
        return token?.run {
            mapOf("access_token" to token)
        } ?: emptyMap()
    }
}
