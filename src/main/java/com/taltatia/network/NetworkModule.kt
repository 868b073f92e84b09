/*
 * Wires the app's HTTP stack into Koin when a NetworkModule is constructed, then exposes the
 * resulting clients as lazily injected properties. One OkHttpClientBuilder produces four clients:
 * a generic one, an unauthenticated one with the shared HeadersInterceptor, and two authenticated
 * ones that also take the TaltatiaAuthenticator. The authenticator's token service runs on the
 * generic client, so building it does not depend on any authenticated client. Koin must already be
 * started, with Context and the other requested types registered, before this class is created.
 */
package com.taltatia.network

import android.content.Context
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.time.TimeProvider
import com.taltatia.common.util.DeviceUtils
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.network.auth.TaltatiaAuthenticator
import com.taltatia.network.auth.HostAuthorizationConfig
import com.taltatia.network.auth.OkHttpAuthService
import com.taltatia.network.client.AuthenticatedCachedOkHttpClient
import com.taltatia.network.client.AuthenticatedOkHttpClient
import com.taltatia.network.client.HeadersInjector
import com.taltatia.network.client.HeadersInterceptor
import com.taltatia.network.client.OkHttpClientBuilder
import com.taltatia.network.client.SessionCookieJar
import com.taltatia.network.client.UnauthenticatedOkHttpClient
import com.taltatia.network.client.UserAgentInterceptor
import com.taltatia.network.config.ApiConfigProvider
import com.taltatia.network.connectivity.NetworkConfigurationProvider
import com.taltatia.network.connectivity.NetworkConfigurationProviderImpl
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Any extraTaltatiaInterceptors given here are captured by the builder definition and reach every
 * client that builder produces.
 */
class NetworkModule(extraTaltatiaInterceptors: List<Interceptor> = emptyList()) : KoinComponent {

    /**
     * Each injected property is resolved on first access, not at construction, so it always sees
     * the module that init has just loaded.
     */
    val genericOkHttpClient: OkHttpClient by inject()
    val authenticatedOkHttpClient: AuthenticatedOkHttpClient by inject()
    val authenticatedCachedOkHttpClient: AuthenticatedCachedOkHttpClient by inject()
    val unauthenticatedOkHttpClient: UnauthenticatedOkHttpClient by inject()

    val networkConfigurationProvider: NetworkConfigurationProvider by inject()

    /**
     * This list object is handed to HeadersInterceptor when that single is first resolved, so
     * injectors added before then are present at creation.
     */
    private val headersInjectors = mutableListOf<HeadersInjector>()

    fun addHeadersInjector(headersInjector: HeadersInjector) {
        headersInjectors.add(headersInjector)
    }

    companion object {
        /**
         * 50 * 1024 * 1024 = 52,428,800 bytes. This is computed in Int without overflow and then
         * stored as a Long for the Cache constructor.
         */
        private const val CACHE_SIZE: Long = 50 * 1024 * 1024 // 50 MBs
    }

    init {
        loadKoinModules(module {

            single<Cache> {
                // The cache sits in the app's cacheDir, which Android may clear when storage runs
                // low.
                Cache(get<Context>().cacheDir, CACHE_SIZE)
            }

            // The builder is a singleton, so all four clients share one cache, one debug
            // interceptor and one SessionCookieJar.
            single<OkHttpClientBuilder> {
                OkHttpClientBuilder(
                    applicationInfo = get<ApplicationInfo>(),
                    cache = get<Cache>(),
                    debugInterceptor = ChuckerInterceptor(get<Context>()),
                    deviceUtils = get<DeviceUtils>(),
                    userAgentInterceptor = UserAgentInterceptor(userAgent = get<ApplicationInfo>().httpUserAgent),
                    extraTaltatiaInterceptors = extraTaltatiaInterceptors,
                    sessionCookieJar = SessionCookieJar()
                )
            }

            single<TaltatiaAuthenticator> {
                // OkHttpAuthService takes the plain OkHttpClient single, so resolving the
                // authenticator creates the generic client first.
                TaltatiaAuthenticator(
                    okHttpAuthService = OkHttpAuthService(
                        apiConfigProvider = get<ApiConfigProvider>(),
                        okHttpClient = get<OkHttpClient>(),
                        jsonSerializer = get<JsonSerializer>(),
                        timeProvider = get<TimeProvider>()
                    ),
                    timeProvider = get<TimeProvider>()
                )
            }

            single<HeadersInterceptor> {
                // HostAuthorizationConfig is built once here, as part of this single, and is not
                // registered in Koin on its own.
                HeadersInterceptor(
                    applicationInfo = get<ApplicationInfo>(),
                    taltatiaAuthenticator = get<TaltatiaAuthenticator>(),
                    hostAuthorizationConfig = HostAuthorizationConfig(
                        apiConfigProvider = get<ApiConfigProvider>()
                    ),
                    headersInjectors = headersInjectors
                )
            }

            single<OkHttpClient> {
                // The generic client is built with neither HeadersInterceptor nor the
                // authenticator.
                get<OkHttpClientBuilder>().buildGenericOkHttpClient()
            }

            single<UnauthenticatedOkHttpClient> {
                // This client, like the two authenticated ones, receives the same
                // HeadersInterceptor instance.
                get<OkHttpClientBuilder>().buildUnauthenticatedOkHttpClient(
                    headersInterceptor = get<HeadersInterceptor>()
                )
            }

            single<AuthenticatedOkHttpClient> {
                get<OkHttpClientBuilder>().buildAuthenticatedOkHttpClient(
                    headersInterceptor = get<HeadersInterceptor>(),
                    taltatiaAuthenticator = get<TaltatiaAuthenticator>()
                )
            }

            single<AuthenticatedCachedOkHttpClient> {
                get<OkHttpClientBuilder>().buildAuthenticatedCachedOkHttpClient(
                    headersInterceptor = get<HeadersInterceptor>(),
                    taltatiaAuthenticator = get<TaltatiaAuthenticator>()
                )
            }

            single<NetworkConfigurationProvider> {
                // The Context parameter is resolved by type inference from the constructor.
                NetworkConfigurationProviderImpl(
                    context = get()
                )
            }
        })
    }

}
