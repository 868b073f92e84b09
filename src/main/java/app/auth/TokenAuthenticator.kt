/*
 * OkHttp authenticator that retries a challenged request with the shared token. It never returns
 * null, so OkHttp always retries.
 */
package app.auth

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(private val sharedAuthStorage: SharedAuthStorage) : Authenticator {

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request {

        // Only a repeated 401 forces a refresh; the first challenge reuses the cached token unless
        // it is missing or expired.
        val is401 = response.priorResponse?.code == 401
        val authToken = runBlocking {
            sharedAuthStorage.getAccessToken(forceRefresh = is401)
        }

        return response.request.newBuilder()
            .removeHeader("Authorization")
            .addHeader("Authorization", authToken ?: "")
            .build()
    }

}
