package app.network

import app.serialization.GsonHelper
import app.auth.AllowedHosts
import app.auth.BearerAuthProvider
import app.auth.SharedAuthStorage
import app.auth.TokenAuthenticator
import app.auth.TokenService
import app.apiconfig.ApiSettingsSource
import app.headers2.ApiConfig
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
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import parameters.ParametersHolder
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
     * This list object itself is handed to RequestHeaders as headerProviders; addHeadersInjector
     * appends to it.
     */
    private val headersInjectors: MutableList<HeadersFetcher> = ArrayList()

    init {
        loadKoinModules(
            module {
                defineComponents(extraTaltatiaInterceptors, networkModule = this@NetworkModule)
            }
        )
    }

    private fun provideRepository(scope: Scope, params: ParametersHolder): DelegatingOkHttpClient =
        scope.get<HttpClientFactory>().createTaltatiaClient(
            sessionInterceptor = scope.get<SharedHeadersInterceptor>(),
            tokensAuthenticator = scope.get<TokenAuthenticator>(),
        )


    /**
     * Unlike provideGateway, this Ktor client is built without the header plugin or the bearer
     * auth provider.
     */
    private fun provideStore(scope: Scope, params: ParametersHolder): ff.a_2 {
        return scope.get<KtorClientFactory>().createSharedClient()
    }

    private fun provideGateway(scope: Scope, params: ParametersHolder): HttpClientHolder {
        return scope.get<KtorClientFactory>().createAuthenticatedClient(
            headerInterceptor = scope.get<HeaderInterceptorPlugin>(),
            errorPolicy = scope.get<BearerAuthProvider>(),
        )
    }

    private fun provideContextHolder(scope: Scope, params: ParametersHolder): NetworkConfigSource =
        NetworkConfigProvider(scope.androidContext())

    private fun provideRequestFactory(scope: Scope, params: ParametersHolder): PageFetcher =
        PageFetcher(
            okHttpClient = scope.get<OkHttpClient>(),
            ioDispatcher = rg.i0_2.b()
        )

    private fun provideTokenInterceptor(scope: Scope, params: ParametersHolder): HttpInterceptor =
        HttpInterceptor.Builder(context = scope.get<Context>()).build()

    /**
     * The HTTP cache lives in the "cacheFile" directory, capped at 50 * 1024 * 1024 = 52,428,800
     * bytes; the Ktor factory uses the same directory.
     */
    private fun provideNetworkService(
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
            httpInterceptor = scope.get<HttpInterceptor>(),
            apiConfig = ApiConfig(
                baseUrl = scope.get<ApplicationInfo>().getBaseUrl(),
            ),
            okHttpInterceptors = extraTaltatiaInterceptors,
            cookieJar = InMemoryCookieJar(),
            installationIdHeadersInterceptor = scope.get<InstallationIdHeadersInterceptor>()
        )

    private fun provideHttpEngine(
        extraTaltatiaInterceptors: List<Interceptor>,
        scope: Scope,
        params: ParametersHolder,
    ): KtorClientFactory {
        val engineConfig = jf.c_2()
        val appInfo = scope.get<ApplicationInfo>()
        val appConfig = scope.get<AppConfig>()
        // The HTTP inspector is only attached to debuggable, non-production builds
        if (appInfo.isDebuggable && !appConfig.isProduction) {
            engineConfig.b(scope.get<HttpInterceptor>())
        }
        // Extra interceptors are added after the inspector, in list order.
        for (interceptor in extraTaltatiaInterceptors) {
            engineConfig.b(interceptor)
        }
        return KtorClientFactory(
            appInfo = scope.get<ApplicationInfo>(),
            appConfig = scope.get<AppConfig>(),
            httpClientEngine = jf.d_2(engineConfig),
            cacheDir = of.g_2.b(scope.get<File>(named("cacheFile"))),
        )
    }

    /**
     * Both auth policies wrap the same SharedAuthStorage single, so the OkHttp and Ktor clients
     * share one token store.
     */
    private fun provideRetryPolicy(scope: Scope, params: ParametersHolder): TokenAuthenticator =
        TokenAuthenticator(authStorage = scope.get<SharedAuthStorage>())

    private fun provideErrorPolicy(scope: Scope, params: ParametersHolder): BearerAuthProvider =
        BearerAuthProvider(authStorage = scope.get<SharedAuthStorage>())

    /**
     * One RequestHeaders single backs both the OkHttp SharedHeadersInterceptor and the Ktor
     * HeaderInterceptorPlugin.
     */
    private fun provideSessionManager(networkModule: NetworkModule, scope: Scope, params: ParametersHolder): RequestHeaders =
        RequestHeaders(
            appInfo = scope.get<ApplicationInfo>(),
            authStorage = scope.get<SharedAuthStorage>(),
            allowedHosts = AllowedHosts(apiSettingsSource = scope.get<ApiSettingsSource>()),
            headerProviders = networkModule.headersInjectors,
        )

    /**
     * Every definition except PageFetcher is a single, one instance per Koin container, while
     * PageFetcher is built anew on each lookup. Koin resolves definitions lazily, so their order
     * here does not matter.
     */
    private fun Module.defineComponents(
        extraTaltatiaInterceptors: List<Interceptor>,
        networkModule: NetworkModule,
    ) {
        // Qualified by name because File alone is too general a type to identify this directory;
        // every lookup must use the same named("cacheFile").
        single(named("cacheFile")) { params -> provideCacheDir(scope = this, params = params) }
        single { params ->
            provideCacheRepository(
                scope = this,
                params = params
            )
        }
        single { params -> provideTokenInterceptor(scope = this, params = params) }
        single { params ->
            provideNetworkService(
                extraTaltatiaInterceptors = extraTaltatiaInterceptors,
                scope = this,
                params = params
            )
        }
        single { params ->
            provideHttpEngine(
                extraTaltatiaInterceptors = extraTaltatiaInterceptors,
                scope = this,
                params = params
            )
        }
        single { params -> provideRetryPolicy(scope = this, params = params) }
        single { params -> provideErrorPolicy(scope = this, params = params) }
        single { params ->
            provideSessionManager(
                networkModule = networkModule,
                scope = this,
                params = params
            )
        }
        single { params -> provideErrorHandler(scope = this, params = params) }
        single { params -> provideAnalyticsSink(scope = this, params = params) }
        single { params -> provideSessionHeaders(scope = this, params = params) }
        single { params -> provideOkHttpClient(scope = this, params = params) }
        single { params -> provideRepository(scope = this, params = params) }
        single { params -> provideStore(scope = this, params = params) }
        single { params -> provideGateway(scope = this, params = params) }
        single { params -> provideContextHolder(scope = this, params = params) }
        factory { params -> provideRequestFactory(scope = this, params = params) }
    }

    /**
     * Context.cacheDir, which Android may clear when storage runs low.
     */
    private fun provideCacheDir(scope: Scope, params: ParametersHolder): File =
        scope.androidContext().cacheDir

    /**
     * TokenService gets the plain OkHttpClient, not the DelegatingOkHttpClient: that one needs
     * TokenAuthenticator, which needs this storage, so resolving it here would loop.
     */
    private fun provideCacheRepository(scope: Scope, params: ParametersHolder): SharedAuthStorage {
        return SharedAuthStorage(
            tokenService = TokenService(
                apiSettingsSource = scope.get<ApiSettingsSource>(),
                client = scope.get<OkHttpClient>(),
                gson = scope.get<GsonHelper>(),
                clock2 = scope.get<Clock>(),
            ),
            clock2 = scope.get<Clock>(),
        )
    }

    private fun provideErrorHandler(scope: Scope, params: ParametersHolder): SharedHeadersInterceptor =
        SharedHeadersInterceptor(sessionManager = scope.get<RequestHeaders>())

    private fun provideAnalyticsSink(scope: Scope, params: ParametersHolder): InstallationIdHeadersInterceptor =
        InstallationIdHeadersInterceptor(
            identityManager = scope.get<IdentityProvider>(),
            config = scope.get<AppSettings>().config,
        )

    private fun provideSessionHeaders(scope: Scope, params: ParametersHolder): HeaderInterceptorPlugin =
        HeaderInterceptorPlugin(sessionManager = scope.get<RequestHeaders>())

    private fun provideOkHttpClient(scope: Scope, params: ParametersHolder): OkHttpClient =
        scope.get<HttpClientFactory>().createClient()

    /**
     * Duplicates are not filtered; adding the same injector twice keeps both entries.
     */
    fun addHeadersInjector(headersInjector: HeadersFetcher) {
        headersInjectors.add(headersInjector)
    }

    companion object
}
