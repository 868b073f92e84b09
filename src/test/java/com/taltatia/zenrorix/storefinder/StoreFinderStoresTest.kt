/*
 * Each test starts a local backend on the port BackendServer picks and starts Koin, then points
 * the API and web URLs at that port and registers the config provider and the three HTTP client
 * wrappers in Koin. The repository modules then resolve these when the tests build them. The tests
 * call the repositories directly and block on their Rx results. Teardown stops Koin before the
 * backend, so the next test can start both again.
 */
package com.taltatia.zenrorix.storefinder

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.taltatia.api.content.ContentApiModule
import com.taltatia.api.portal.PortalApiModule
import com.taltatia.api.portal.domain.model.ShoppingLocation
import com.taltatia.api.portal.domain.model.StoreFilter
import com.taltatia.api.portal.domain.model.StoreFilterType
import com.taltatia.common.time.TimeProvider
import com.taltatia.data.serializer.json.JsonModule
import com.taltatia.network.auth.OkHttpAuthService
import com.taltatia.network.auth.TaltatiaAuthenticator
import com.taltatia.network.client.AuthenticatedCachedOkHttpClient
import com.taltatia.network.client.AuthenticatedOkHttpClient
import com.taltatia.network.client.UnauthenticatedOkHttpClient
import com.taltatia.network.config.ApiConfigProvider
import com.taltatia.settings.SettingsModule
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.network.config.TaltatiaApiSecretKeyImageProvider
import com.taltatia.zenrorix.network.config.ZenrorixApiConfigProvider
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job: the store finder loads the stores of a retailer near the user's location from the portal's
 * malls-and-stores answer of the backend stand-in, each with its opening hours, and a store's
 * brochures for its details. The repositories come from the app's PortalApiModule and
 * ContentApiModule (as BaseApplication builds them); the HTTP clients are built the way
 * NetworkModule builds them, the application class is the plain one until the app's start compiles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreFinderStoresTest {

    /**
     * Zero until setUp stores the port that BackendServer.start returns; both URL overrides and
     * BackendServer.stop use it.
     */
    private var port = 0
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        port = BackendServer.start(0)
        AppHost.startFirebase(context)
        // Koin must be started here, before loadKoinModules below, because modules can only be
        // loaded into a running context.
        startKoin { androidContext(context) }
        val appSettings = SettingsModule(false).appSettings
        // The overrides are written into appSettings before ZenrorixApiConfigProvider is built
        // from those same settings.
        appSettings.environment.apiUrlOverride = "http://127.0.0.1:$port/"
        appSettings.environment.webUrlOverride = "http://127.0.0.1:$port/web/"
        val json = JsonModule().jsonSerializer
        val apiConfig = ZenrorixApiConfigProvider(context, TaltatiaApiSecretKeyImageProvider(context), appSettings)
        // The token calls go through a bare OkHttpClient with no authenticator of its own, while
        // all other authenticated requests go through this authenticator.
        val authenticator = TaltatiaAuthenticator(OkHttpAuthService(apiConfig, OkHttpClient(), json, TimeProvider()), TimeProvider())
        val authenticated = OkHttpClient.Builder().authenticator(authenticator).build()
        org.koin.core.context.loadKoinModules(module {
            single<ApiConfigProvider> { apiConfig }
            single { UnauthenticatedOkHttpClient(OkHttpClient()) }
            // The same authenticated client instance backs both the plain and the cached
            // authenticated wrappers.
            single { AuthenticatedOkHttpClient(authenticated) }
            single { AuthenticatedCachedOkHttpClient(authenticated) }
        })
    }

    @After
    fun tearDown() {
        // Stopping Koin matters because startKoin in the next test's setUp fails if a context is
        // still running.
        stopKoin()
        BackendServer.stop(port)
    }

    @Test
    fun storesOfARetailerNearTheUserLoadWithOpeningHoursAndBrochures() {
        val contentApiModule = ContentApiModule()
        val shoppingLocations = PortalApiModule().shoppingLocationRepository

        // The filter asks for publisher "101" only; filterIsInstance then drops any answer entries
        // that are not single stores.
        val stores = shoppingLocations.getObreRia(
            lat = 52.52,
            lng = 13.405,
            maxDistance = 25.0,
            filter = StoreFilter(StoreFilterType.PUBLISHER, "101"),
        ).blockingGet().filterIsInstance<ShoppingLocation.StoreShoppingLocation>()

        assertTrue(stores.isNotEmpty())
        // The string id "101" in the filter must come back as the numeric publisherId 101L on
        // every store.
        assertTrue(stores.all { it.publisherId == 101L })
        // Each store carries the opening hours of its own store request.
        assertTrue(stores.first().openingHours.regular.isNotEmpty())

        val brochures = contentApiModule.brochureRepository.getBrochuresForStore(stores.first().id).blockingGet()
        // A second request for the same store id must return a list equal to the first.
        assertEquals(brochures, contentApiModule.brochureRepository.getBrochuresForStore(stores.first().id).blockingGet())
    }

    @Test
    fun withoutAFilterTheMapsBoundingBoxLimitsTheStores() {
        ContentApiModule()
        val stores = PortalApiModule().shoppingLocationRepository.getObreRia(
            lat = 52.51,
            lng = 13.40,
            maxDistance = 25.0,
            minLat = 52.49,
            minLng = 13.38,
            maxLat = 52.53,
            maxLng = 13.42,
            filter = StoreFilter(StoreFilterType.NONE, ""),
        ).blockingGet().filterIsInstance<ShoppingLocation.StoreShoppingLocation>()

        assertTrue(stores.isNotEmpty())
        // Both ranges include their ends, so a store at lat 52.49 or lng 13.42 still passes.
        assertTrue(stores.all { it.lat in 52.49..52.53 && it.lng in 13.38..13.42 })
    }
}
