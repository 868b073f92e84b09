/*
 * Adds app and platform identification headers to each outgoing request, merged with headers from
 * every injector. It also adds an Authorization header for hosts that the config marks as needing
 * one.
 */
package com.taltatia.network.client

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.network.auth.TaltatiaAuthenticator
import com.taltatia.network.auth.HostAuthorizationConfig

import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(private val applicationInfo: ApplicationInfo, private val taltatiaAuthenticator: TaltatiaAuthenticator, private val hostAuthorizationConfig: HostAuthorizationConfig, private val headersInjectors: List<HeadersInjector>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Some values are sent under two names: platform fills both platform and user_platform_os,
        // and version fills both appVersion and user_app_version.
        val allHeaders =
            mutableMapOf(
                "appVersion" to applicationInfo.version,
                "platform" to applicationInfo.platform,
                "delivery_channel" to applicationInfo.deliveryChannel.value,
                "market" to applicationInfo.market.value,
                "user_platform_category" to applicationInfo.userPlatformCategory,
                "user_platform_os" to applicationInfo.platform,
                "user_app_version" to applicationInfo.version,
                "user_platform_os_ver" to applicationInfo.osVersion
            )
        val url = chain.request().url
        // Injectors run in list order and putAll overwrites, so a later injector replaces a
        // default or an earlier value with the same name. For example, an injector returning a
        // market entry replaces the one from applicationInfo.
        for (headersInjector in headersInjectors)
            allHeaders.putAll(headersInjector.getHeaders(url))
        val requestBuilder = chain.request().newBuilder()
        for ((key, value) in allHeaders.entries)
            // addHeader appends rather than replaces, so a name already present on the original
            // request is then sent twice.
            requestBuilder.addHeader(key, value)

        if (hostAuthorizationConfig.requiresAuthorization(url.host)) {
            // If the authenticator returns null, the request goes out without Authorization
            // instead of failing.
            taltatiaAuthenticator.getAuthorizationHeader()?.let { requestBuilder.addHeader("Authorization", it) }
        }

        return chain.proceed(requestBuilder.build())
    }
}
