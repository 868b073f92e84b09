/*
 * Builds the content API's offer repository from ContentApiModule against a local BackendServer
 * and checks that a brochure's offers load and that, with the server stopped, an offer from that
 * brochure is still returned while an unknown one fails. setUp starts the server, points the API
 * and web URL overrides at its port and registers the network objects in Koin; tearDown stops Koin
 * and then the server.
 */
package com.taltatia.api.content

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.taltatia.common.text.PriceFormatter
import com.taltatia.common.time.TimeProvider
import com.taltatia.data.serializer.json.JsonModule
import com.taltatia.data.serializer.json.JsonSerializerBuilder
import com.taltatia.network.auth.OkHttpAuthService
import com.taltatia.network.auth.TaltatiaAuthenticator
import com.taltatia.network.client.AuthenticatedOkHttpClient
import com.taltatia.network.config.ApiConfigProvider
import com.taltatia.settings.SettingsModule
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.network.config.TaltatiaApiSecretKeyImageProvider
import com.taltatia.zenrorix.network.config.ZenrorixApiConfigProvider
import com.taltatia.zenrorix.util.price.PriceFormatterImpl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The content API's offer repository (Store5) as BaseApplication builds it (ContentApiModule on
 * Koin), against the backend stand-in: a brochure's offers load over every page with a token, and
 * each offer of a loaded brochure is then answered from memory, with the backend down.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentOffersStoreTest {

    /**
     * Set by setUp from BackendServer.start; the URL overrides, the stop in tearDown and the
     * restart in the test all use it.
     */
    private var port = 0
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        port = BackendServer.start(0)
        AppHost.startFirebase(context)
        startKoin { androidContext(context) }
        val appSettings = SettingsModule(false).appSettings
        appSettings.environment.apiUrlOverride = "http://127.0.0.1:$port/"
        appSettings.environment.webUrlOverride = "http://127.0.0.1:$port/web/"
        val apiConfig = ZenrorixApiConfigProvider(context, TaltatiaApiSecretKeyImageProvider(context), appSettings)
        // The auth service runs on a plain OkHttpClient, so its own token calls never pass through
        // the authenticator built here.
        val authenticator = TaltatiaAuthenticator(
            OkHttpAuthService(apiConfig, OkHttpClient(), JsonModule().jsonSerializer, TimeProvider()),
            TimeProvider(),
        )
        loadKoinModules(module {
            single<ApiConfigProvider> { apiConfig }
            // OkHttp invokes the authenticator on 401 responses, so requests on this client can
            // obtain a token and retry.
            single { AuthenticatedOkHttpClient(OkHttpClient.Builder().authenticator(authenticator).build()) }
            single { JsonSerializerBuilder() }
            single<PriceFormatter> { PriceFormatterImpl(context) }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop(port)
    }

    @Test
    fun brochureOffersLoadAndEachOfferIsThenServedFromTheCache() {
        val offers = ContentApiModule().offerRepository

        // blockingGet waits for the Single; every offer loaded for brochure 5001 must carry that
        // brochure id.
        val loaded = offers.getSolveRio(5001L).blockingGet()
        assertTrue(loaded.any { it.id == "7001" })
        assertTrue(loaded.all { it.brochureId == 5001L })

        // From here any network call fails, so a result can only come from what the repository
        // kept.
        BackendServer.stop(port)
        try {
            assertEquals(loaded.first { it.id == "7001" }, offers.get("7001").blockingGet())
            // An offer that no loaded brochure holds needs the backend, and its failure reaches the caller.
            assertTrue(runCatching { offers.get("7999").blockingGet() }.isFailure)
        } finally {
            // Restarted on the same port so the stop in tearDown finds a running server.
            BackendServer.start(port)
        }
    }
}
