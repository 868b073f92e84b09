/*
 * Adapts the shared token cache to Ktor's auth plugin. Headers are only added after a challenge
 * that isApplicable accepts. refreshToken forces a new fetch and reports success when a non-blank
 * header comes back.
 */
package app.auth

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.auth.HttpAuthHeader

class BearerAuthProvider(private val sharedAuthStorage: SharedAuthStorage) : AuthProvider {

    override suspend fun refreshToken(response: HttpResponse): Boolean {
        return !sharedAuthStorage.getAccessToken(true).isNullOrBlank()
    }

    override fun isApplicable(auth: HttpAuthHeader): Boolean {
        // Matches the "Basic" scheme, compared case-insensitively.
        return auth.authScheme.equals("Basic", ignoreCase = true)
    }

    override suspend fun addRequestHeaders(
        request: HttpRequestBuilder,
        authHeader: HttpAuthHeader?
    ) {
        request.headers.append(
            "Authorization",
            sharedAuthStorage.getAccessToken(false) ?: ""
        )
    }

    @Deprecated("Please use sendWithoutRequest function instead")
    override val sendWithoutRequest: Boolean
        get() = false

    override fun sendWithoutRequest(request: HttpRequestBuilder): Boolean {
        return false
    }

}
