/*
 * Swaps an opt-in marker header for identity headers: when a request carries
 * X-Internal-Keep-Internal-Ids set to exactly Yes, the marker is removed and the installation id
 * and account id are each set under several header names before proceeding. Other requests pass
 * through untouched.
 */
package app.headers2

import identity.IdentityProvider
import app.settings.UserSettings
import okhttp3.Interceptor
import okhttp3.Response

class InstallationIdHeadersInterceptor(
    private val installationIdProvider: IdentityProvider,
    private val userSettings: UserSettings,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = if (chain.request().header("X-Internal-Keep-Internal-Ids") == "Yes") {
            val installationId = installationIdProvider.installationId().value
            // A missing account id is sent as an empty header value.
            val accountId = userSettings.taltatiaAccountId ?: ""
            val request = chain.request().newBuilder()
                .removeHeader("X-Internal-Keep-Internal-Ids")
                .header("installationId", installationId)
                .header("user_installation_id", installationId)
                .header("X-Installation-ID", installationId)
                .header("taltatia_account_id", accountId)
                .header("Taltatia-Account-Id", accountId)
                .build()
            chain.proceed(request)
        } else {
            chain.proceed(chain.request())
        }

        return request
    }
}
