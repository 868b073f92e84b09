/*
 * Registers the shared HTTP stack in Koin: OkHttp and Ktor client factories, the clients built
 * from them, token auth, request-header interceptors and a page fetcher. Constructing
 * NetworkModule loads every definition. Each one is a single except PageFetcher, so objects are
 * built on first lookup, and each provider pulls its dependencies with scope.get. Auth state flows
 * from SharedAuthStorage into RequestHeaders, then into the OkHttp SharedHeadersInterceptor and
 * the Ktor HeaderInterceptorPlugin. Header fetchers added through addHeadersInjector go into the
 * list that RequestHeaders receives.
 */
package app.network

import app.serialization.GsonHelper
import app.auth.AllowedHosts
import app.auth.BearerAuthProvider
import app.auth.SharedAuthStorage
import app.auth.TokenAuthenticator
import app.auth.TokenService
import app.apiconfig.ApiSettingsSource
import app.headers2.DelegatingOkHttpClient
import app.headers2.HeaderInterceptorPlugin
import app.headers2.HeadersFetcher
import app.headers2.HttpClientFactory
import app.headers2.HttpClientHolder
import app.headers2.InMemoryCookieJar
import app.headers2.InstallationIdHeadersInterceptor
import app.headers2.KtorClientFactory
import app.headers2.RequestHeaders
import app.headers2.SharedHeadersInterceptor
import app.http.HttpInterceptor
import com.taltatia.network.client.UserAgentInterceptor
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.network2.NetworkConfigProvider
import app.network2.NetworkConfigSource
import app.page.fetch.PageFetcher
import app.settings.AppSettings
import android.content.Context
import datetime.Clock
import identity.IdentityProvider
import java.io.File
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.cache.storage.FileStorage
import kotlinx.coroutines.Dispatchers
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Constructing this class registers its Koin definitions at once; extraTaltatiaInterceptors go into
 * both the OkHttp client factory and the Ktor engine.
 */
class NetworkModule(
    extraTaltatiaInterceptors: List<Interceptor> = emptyList()
) {

    /**
     * The same list object is handed to RequestHeaders in provideRequestHeaders, and
     * addHeadersInjector appends to it.
     */
    private val headersInjectors: MutableList<HeadersFetcher> = ArrayList()

    /**
     * Runs on construction and loads into the global Koin context, so Koin must already be started
     * when NetworkModule is created.
     */
    init {
        loadKoinModules(
            module {
                // Inside module { } the receiver is the Module, so the outer instance is passed
                // explicitly for provideRequestHeaders to reach headersInjectors.
                defineComponents(extraTaltatiaInterceptors, networkModule = this@NetworkModule)
            }
        )
    }

    /**
     * Resolving SharedHeadersInterceptor pulls in RequestHeaders and SharedAuthStorage, which in
     * turn resolves the plain OkHttpClient, so both OkHttp clients come to exist.
     */
    private fun provideDelegatingOkHttpClient(scope: Scope, params: ParametersHolder): DelegatingOkHttpClient =
        scope.get<HttpClientFactory>().createAuthenticatedClient(
            headersInterceptor = scope.get<SharedHeadersInterceptor>(),
            taltatiaAuthenticator = scope.get<TokenAuthenticator>(),
        )


    /**
     * Unlike provideHttpClientHolder, this Ktor client is built without the header plugin or the bearer
     * auth provider.
     */
    private fun provideHttpClient(scope: Scope, params: ParametersHolder): HttpClient {
        return scope.get<KtorClientFactory>().createSharedClient()
    }

    /**
     * The header plugin and the bearer provider read the same RequestHeaders and SharedAuthStorage
     * singles that the OkHttp authenticated client uses.
     */
    private fun provideHttpClientHolder(scope: Scope, params: ParametersHolder): HttpClientHolder {
        return scope.get<KtorClientFactory>().createAuthenticatedClient(
            ktorHeadersInterceptor = scope.get<HeaderInterceptorPlugin>(),
            taltatiaKtorAuthProvider = scope.get<BearerAuthProvider>(),
        )
    }

    private fun provideNetworkConfigSource(scope: Scope, params: ParametersHolder): NetworkConfigSource =
        NetworkConfigProvider(scope.androidContext())

    /**
     * Registered as a factory, so each lookup gets a new PageFetcher, and all of them share the
     * plain OkHttpClient single.
     */
    private fun providePageFetcher(scope: Scope, params: ParametersHolder): PageFetcher =
        PageFetcher(
            httpClient = scope.get<OkHttpClient>(),
            ioDispatcher = Dispatchers.IO
        )

    /**
     * Needs a Context definition in the graph, which androidContext supplies when Koin is started.
     */
    private fun provideHttpInterceptor(scope: Scope, params: ParametersHolder): HttpInterceptor =
        HttpInterceptor.Builder(context = scope.get<Context>()).build()

    /**
     * The disk cache is capped at 50L * 1024 * 1024 = 52,428,800 bytes. Because the factory is a
     * single, there is one InMemoryCookieJar for the whole module.
     */
    private fun provideHttpClientFactory(
        extraTaltatiaInterceptors: List<Interceptor>,
        scope: Scope,
        params: ParametersHolder,
    ): HttpClientFactory =
        HttpClientFactory(
            appConfig = scope.get<AppConfig>(),
            cache = Cache(
                directory = scope.get<File>(named("cacheFile")),
                maxSize = 50L * 1024L * 1024L // 50 MiB
            ),
            debugInterceptor = scope.get<HttpInterceptor>(),
            userAgentInterceptor = UserAgentInterceptor(
                scope.get<ApplicationInfo>().userAgent,
            ),
            extraTaltatiaInterceptors = extraTaltatiaInterceptors,
            sessionCookieJar = InMemoryCookieJar(),
            keepInstallationIdHeadersInterceptor = scope.get<InstallationIdHeadersInterceptor>()
        )

    private fun provideKtorClientFactory(
        extraTaltatiaInterceptors: List<Interceptor>,
        scope: Scope,
        params: ParametersHolder,
    ): KtorClientFactory {
        // Engine interceptors run in insertion order, so the inspector, when added, comes before
        // every extra interceptor. For example, a debuggable production build gets only the
        // extras.
        val engineConfig = OkHttpConfig()
        val appInfo = scope.get<ApplicationInfo>()
        val appConfig = scope.get<AppConfig>()
        // The HTTP inspector is only attached to debuggable, non-production builds
        if (appInfo.isDebuggable && !appConfig.isProduction) {
            engineConfig.addInterceptor(scope.get<HttpInterceptor>())
        }
        for (interceptor in extraTaltatiaInterceptors) {
            engineConfig.addInterceptor(interceptor)
        }
        // FileStorage uses the same cacheFile directory as the OkHttp Cache in
        // provideHttpClientFactory.
        return KtorClientFactory(
            applicationInfo = scope.get<ApplicationInfo>(),
            appConfig = scope.get<AppConfig>(),
            httpClientEngine = OkHttpEngine(engineConfig),
            cache = FileStorage(scope.get<File>(named("cacheFile"))),
        )
    }

    /**
     * TokenAuthenticator and BearerAuthProvider get the same SharedAuthStorage instance, so OkHttp
     * and Ktor auth draw on one store.
     */
    private fun provideTokenAuthenticator(scope: Scope, params: ParametersHolder): TokenAuthenticator =
        TokenAuthenticator(sharedAuthStorage = scope.get<SharedAuthStorage>())

    private fun provideBearerAuthProvider(scope: Scope, params: ParametersHolder): BearerAuthProvider =
        BearerAuthProvider(sharedAuthStorage = scope.get<SharedAuthStorage>())

    /**
     * AllowedHosts is built here and not registered, so it lives only inside this RequestHeaders
     * single.
     */
    private fun provideRequestHeaders(networkModule: NetworkModule, scope: Scope, params: ParametersHolder): RequestHeaders =
        RequestHeaders(
            applicationInfo = scope.get<ApplicationInfo>(),
            sharedAuthStorage = scope.get<SharedAuthStorage>(),
            hostAuthorizationConfig = AllowedHosts(apiConfigProvider = scope.get<ApiSettingsSource>()),
            headersInjectors = networkModule.headersInjectors,
        )

    /**
     * Inside each definition lambda the receiver is the Koin Scope, hence scope = this. Lookups go
     * by type, so each type is defined once. The cache directory File alone carries the cacheFile
     * qualifier, which both factories ask for.
     */
    private fun Module.defineComponents(
        extraTaltatiaInterceptors: List<Interceptor>,
        networkModule: NetworkModule,
    ) {
        single(named("cacheFile")) { params -> provideCacheDir(scope = this, params = params) }
        single { params ->
            provideSharedAuthStorage(
                scope = this,
                params = params
            )
        }
        single { params -> provideHttpInterceptor(scope = this, params = params) }
        single { params ->
            provideHttpClientFactory(
                extraTaltatiaInterceptors = extraTaltatiaInterceptors,
                scope = this,
                params = params
            )
        }
        single { params ->
            provideKtorClientFactory(
                extraTaltatiaInterceptors = extraTaltatiaInterceptors,
                scope = this,
                params = params
            )
        }
        single { params -> provideTokenAuthenticator(scope = this, params = params) }
        single { params -> provideBearerAuthProvider(scope = this, params = params) }
        single { params ->
            provideRequestHeaders(
                networkModule = networkModule,
                scope = this,
                params = params
            )
        }
        single { params -> provideSharedHeadersInterceptor(scope = this, params = params) }
        single { params -> provideInstallationIdHeadersInterceptor(scope = this, params = params) }
        single { params -> provideHeaderInterceptorPlugin(scope = this, params = params) }
        // This is the plain client from createClient. HttpClientFactory never receives
        // SharedHeadersInterceptor or TokenAuthenticator, which only createAuthenticatedClient
        // takes, so PageFetcher and TokenService send requests without them.
        single { params -> provideOkHttpClient(scope = this, params = params) }
        single { params -> provideDelegatingOkHttpClient(scope = this, params = params) }
        single { params -> provideHttpClient(scope = this, params = params) }
        single { params -> provideHttpClientHolder(scope = this, params = params) }
        single { params -> provideNetworkConfigSource(scope = this, params = params) }
        factory { params -> providePageFetcher(scope = this, params = params) }
    }

    /**
     * This is Android's app cache directory, which the system may clear when storage runs low.
     */
    private fun provideCacheDir(scope: Scope, params: ParametersHolder): File =
        scope.androidContext().cacheDir

    /**
     * TokenService resolves the plain OkHttpClient. Resolving the authenticated one here would
     * loop back through SharedHeadersInterceptor and RequestHeaders to this single.
     */
    private fun provideSharedAuthStorage(scope: Scope, params: ParametersHolder): SharedAuthStorage {
        return SharedAuthStorage(
            okHttpAuthService = TokenService(
                apiConfigProvider = scope.get<ApiSettingsSource>(),
                okHttpClient = scope.get<OkHttpClient>(),
                jsonSerializer = scope.get<GsonHelper>(),
                timeProvider = scope.get<Clock>(),
            ),
            timeProvider = scope.get<Clock>(),
        )
    }

    private fun provideSharedHeadersInterceptor(scope: Scope, params: ParametersHolder): SharedHeadersInterceptor =
        SharedHeadersInterceptor(sharedHeadersProvider = scope.get<RequestHeaders>())

    private fun provideInstallationIdHeadersInterceptor(scope: Scope, params: ParametersHolder): InstallationIdHeadersInterceptor =
        InstallationIdHeadersInterceptor(
            installationIdProvider = scope.get<IdentityProvider>(),
            userSettings = scope.get<AppSettings>().user,
        )

    private fun provideHeaderInterceptorPlugin(scope: Scope, params: ParametersHolder): HeaderInterceptorPlugin =
        HeaderInterceptorPlugin(sharedHeadersProvider = scope.get<RequestHeaders>())

    private fun provideOkHttpClient(scope: Scope, params: ParametersHolder): OkHttpClient =
        scope.get<HttpClientFactory>().createClient()

    /**
     * An injector added after RequestHeaders was built still lands in the same list object that
     * RequestHeaders was given.
     */
    fun addHeadersInjector(headersInjector: HeadersFetcher) {
        headersInjectors.add(headersInjector)
    }

    companion object
}
