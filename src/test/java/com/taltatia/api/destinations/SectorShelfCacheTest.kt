/*
 * Builds the destinations API from DestinationsApiModule against a local BackendServer and checks
 * that categories near a point load and that, with the server stopped, a nearby point returns the
 * same object while a distant one fails. setUp starts the server, points the URL overrides at its
 * port and registers the config and two authenticated clients in Koin; tearDown stops Koin, then
 * the server.
 */
package com.taltatia.api.destinations

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.taltatia.common.time.TimeProvider
import com.taltatia.data.serializer.json.JsonModule
import com.taltatia.network.auth.OkHttpAuthService
import com.taltatia.network.auth.TaltatiaAuthenticator
import com.taltatia.network.client.AuthenticatedCachedOkHttpClient
import com.taltatia.network.client.AuthenticatedOkHttpClient
import com.taltatia.network.config.ApiConfigProvider
import com.taltatia.settings.SettingsModule
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.network.config.TaltatiaApiSecretKeyImageProvider
import com.taltatia.zenrorix.network.config.ZenrorixApiConfigProvider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertSame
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
 * The categories (sector shelf) of the destinations API as BaseApplication builds it
 * (DestinationsApiModule on Koin), against the backend stand-in: the sectors near the user load,
 * and the answer is kept for the spot rounded to four decimals, so only another spot needs the
 * backend again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SectorShelfCacheTest {

    /**
     * Filled by setUp from BackendServer.start and used again for the overrides, the stop and the
     * restart.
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
        val authenticator = TaltatiaAuthenticator(
            OkHttpAuthService(apiConfig, OkHttpClient(), JsonModule().jsonSerializer, TimeProvider()),
            TimeProvider(),
        )
        loadKoinModules(module {
            single<ApiConfigProvider> { apiConfig }
            // Both clients share one authenticator whose auth service runs on a plain
            // OkHttpClient, so token calls avoid this authenticator.
            single { AuthenticatedOkHttpClient(OkHttpClient.Builder().authenticator(authenticator).build()) }
            single { AuthenticatedCachedOkHttpClient(OkHttpClient.Builder().authenticator(authenticator).build()) }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop(port)
    }

    @Test
    fun sectorsNearTheUserLoadAndStayCachedForTheRoundedSpot() {
        val api = DestinationsApiModule().destinationsApi

        // The first call must reach the server and return at least one category.
        val near = api.getCategoriesV2("android", "device-1", 52.40, 13.06, 50.0).blockingGet()
        assertTrue(near.categories.isNotEmpty())

        BackendServer.stop(port)
        try {
            // 52.40001 and 13.06002 come to 52.4000 and 13.0600 at four decimals, the same as
            // 52.40 and 13.06, so assertSame expects the very object of the first call.
            assertSame(near, api.getCategoriesV2("android", "device-1", 52.40001, 13.06002, 50.0).blockingGet())
            // 48.14, 11.58 is a different point, so it needs the server, and with the server down
            // its failure reaches the caller.
            assertTrue(runCatching { api.getCategoriesV2("android", "device-1", 48.14, 11.58, 50.0).blockingGet() }.isFailure)
        } finally {
            // Restarted on the same port so tearDown's stop finds a running server.
            BackendServer.start(port)
        }
    }
}
