package com.taltatia.network

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.taltatia.api.global_account.data.GlobalAccountApi
import com.taltatia.api.staticweb.data.AppConfigApi
import com.taltatia.api.staticweb.domain.repository.LoyaltyProgramRepository
import com.taltatia.common.time.TimeProvider
import com.taltatia.data.serializer.json.JsonModule
import com.taltatia.network.auth.OkHttpAuthService
import com.taltatia.network.auth.TaltatiaAuthenticator
import com.taltatia.network.client.AuthenticatedCachedOkHttpClient
import com.taltatia.network.client.UnauthenticatedOkHttpClient
import com.taltatia.settings.SettingsModule
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.network.config.TaltatiaApiSecretKeyImageProvider
import com.taltatia.zenrorix.network.config.ZenrorixApiConfigProvider
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job: the API clients get a token (oauth/token), call the backend stand-in at the URL the app's
 * environment override names, map the answers to the app's models and cache them; with the backend
 * down the call fails and a retry loads again. The settings and serializer come from the app's Koin
 * modules, the API configuration and token client are built the way AppModule and NetworkModule
 * build them; the application class is the plain one until the app's own start compiles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendContentWithTokenTest {

    private var port = 0
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        port = BackendServer.start(0)
        // The app's logger reports through Crashlytics, which the app's start initialises.
        AppHost.startFirebase(context)
        startKoin { androidContext(context) }
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop(port)
    }

    @Test
    fun clientsFetchATokenMapTheAnswersAndLoadAgainAfterTheBackendWasDown() {
        val json = JsonModule().jsonSerializer
        val appSettings = SettingsModule(false).appSettings
        appSettings.environment.apiUrlOverride = "http://127.0.0.1:$port/"
        appSettings.environment.webUrlOverride = "http://127.0.0.1:$port/web/"
        val apiConfig = ZenrorixApiConfigProvider(context, TaltatiaApiSecretKeyImageProvider(context), appSettings)
        val authenticator = TaltatiaAuthenticator(
            OkHttpAuthService(apiConfig, OkHttpClient(), json, TimeProvider()),
            TimeProvider(),
        )
        val authenticated = AuthenticatedCachedOkHttpClient(OkHttpClient.Builder().authenticator(authenticator).build())

        // The global account group answers only with a bearer token from oauth/token.
        val account = runBlocking { GlobalAccountApi(authenticated, apiConfig, json).getTaltatiaAccountId("android", "installation-1") }
        assertTrue(account.taltatiaAccountId.isNotBlank())
        assertTrue(authenticator.getAuthorizationHeader()!!.startsWith("Bearer "))

        val loyaltyPrograms = LoyaltyProgramRepository(
            AppConfigApi(UnauthenticatedOkHttpClient(OkHttpClient()), apiConfig, json),
            Schedulers.trampoline(),
        )
        BackendServer.stop(port)
        assertTrue(runCatching { loyaltyPrograms.getAllLoyaltyPrograms().blockingGet() }.isFailure)

        BackendServer.start(port)
        val loaded = loyaltyPrograms.getAllLoyaltyPrograms().blockingGet()
        assertTrue(loaded.isNotEmpty())
        // Once loaded, the answer comes from the repository's cache even with the backend down.
        BackendServer.stop(port)
        assertEquals(loaded, loyaltyPrograms.getAllLoyaltyPrograms().blockingGet())
        BackendServer.start(port)
    }
}
