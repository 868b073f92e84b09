/*
 * Checks that ShoppingLocationRepository keeps a store in its result when that store's opening
 * hours fail to load. The test starts a local BackendServer and Koin, builds the API config on the
 * server's port, creates PortalApiImpl with plain OkHttp clients and pairs it with an
 * opening-hours repository that always throws; tearDown stops Koin and then the server.
 */
package com.taltatia.api.portal.domain.repository

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.taltatia.api.content.domain.repository.OpeningHoursRepository
import com.taltatia.api.portal.data.PortalApiImpl
import com.taltatia.api.portal.domain.model.ShoppingLocation
import com.taltatia.api.portal.domain.model.StoreFilter
import com.taltatia.api.portal.domain.model.StoreFilterType
import com.taltatia.data.serializer.json.JsonModule
import com.taltatia.model.OpeningHours
import com.taltatia.network.client.AuthenticatedCachedOkHttpClient
import com.taltatia.network.client.UnauthenticatedOkHttpClient
import com.taltatia.settings.SettingsModule
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.network.config.TaltatiaApiSecretKeyImageProvider
import com.taltatia.zenrorix.network.config.ZenrorixApiConfigProvider
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Rule of the store finder's store list: a store whose opening hours can't be loaded stays in the
 * list (without them) instead of failing the whole answer of the portal's malls and stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingLocationRulesTest {

    /**
     * Set from BackendServer.start in setUp; the URL overrides and tearDown's stop use it.
     */
    private var port = 0
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        port = BackendServer.start(0)
        AppHost.startFirebase(context)
        startKoin { androidContext(context) }
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop(port)
    }

    @Test
    fun aStoreWhoseOpeningHoursFailToLoadStaysInTheList() {
        // Built inside the test, after setUp's startKoin has run.
        val appSettings = SettingsModule(false).appSettings
        appSettings.environment.apiUrlOverride = "http://127.0.0.1:$port/"
        appSettings.environment.webUrlOverride = "http://127.0.0.1:$port/web/"
        val apiConfig = ZenrorixApiConfigProvider(context, TaltatiaApiSecretKeyImageProvider(context), appSettings)
        // Both clients wrap an OkHttpClient with no authenticator, so a 401 from the server is not
        // retried.
        val portalApi = PortalApiImpl(
            UnauthenticatedOkHttpClient(OkHttpClient()),
            AuthenticatedCachedOkHttpClient(OkHttpClient()),
            apiConfig,
            JsonModule().jsonSerializer,
        )
        val openingHoursDown = object : OpeningHoursRepository {
            // Every call throws IOException, so each store's opening hours fail to load.
            override suspend fun getOpeningHours(storeId: Long): OpeningHours = throw IOException("content API down")
        }

        // Schedulers.trampoline runs the work on the calling thread, so blockingGet returns once
        // the whole chain is done. The filter asks for publisher 101 with maxDistance 25.0 around
        // 52.52, 13.405.
        val stores = ShoppingLocationRepository(portalApi, openingHoursDown, Schedulers.trampoline())
            .getObreRia(lat = 52.52, lng = 13.405, maxDistance = 25.0, filter = StoreFilter(StoreFilterType.PUBLISHER, "101"))
            .blockingGet()

        // FreshMart's two Berlin stores lie within 25 km; its Potsdam store does not.
        assertEquals(listOf(201L, 202L), stores.filterIsInstance<ShoppingLocation.StoreShoppingLocation>().map { it.id })
    }
}
