/*
 * Builds a KrakenDispatcher by hand from a Retrofit client over a gzip OkHttp client, a Room
 * store, a no-op logger and a 50 ms poll on an IO scope. It then checks that an event which cannot
 * be sent stays in the database with a retry count. The backend is stopped before the dispatcher
 * exists, so every send fails.
 */
package com.taltatia.tracking.kraken

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.KrakenApi
import app.analytics.AnalyticsLogger
import app.dispatcher.DispatcherSettings
import app.serialization.GsonHelper
import backend.BackendServer
import com.taltatia.common.cache.CacheManager
import com.taltatia.tracking.kraken.db.KrakenRoomDatabase
import com.taltatia.tracking.kraken.dispatcher.KrakenDispatcher
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kraken.event.KrakenEvent
import net.bridevik.BatchEventApi
import net.bridevik.GzipInterceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Tracking events go through the Kraken dispatcher as the tracking module builds it (Room store,
 * gzip client on the Kraken URL): a batch that can't be sent stays stored for a retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KrakenBatchTrackingTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * This block sits above the fields because Kotlin runs init blocks and property initializers
     * in source order, so Firebase is up before anything below is built.
     */
    init {
        // The app's logger reports through Crashlytics, which the app's start initialises.
        AppHost.startFirebase(app)
    }

    /**
     * The port that start returns is kept for the base URL and for stop.
     */
    private val port = BackendServer.start(0)
    /**
     * SupervisorJob keeps one failed child from cancelling the dispatcher's other coroutines.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.databaseBuilder(app, KrakenRoomDatabase::class.java, "kraken").build()

    @After
    fun tearDown() {
        // The scope is cancelled first, so no dispatcher work touches the database after it
        // closes.
        scope.cancel()
        BackendServer.stop(port)
        database.close()
    }

    /**
     * Retrofit requires the base URL to end in "/".
     */
    private fun dispatcher(baseUrl: String) = KrakenDispatcher(
        KrakenApi(
            Retrofit.Builder()
                .client(OkHttpClient.Builder().addInterceptor(GzipInterceptor()).build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonHelper().adapterFactory)
                .build()
                .create(BatchEventApi::class.java)
        ),
        object : AnalyticsLogger {
            override fun setCustomKeys(customKeys: Map<String, Any?>) = Unit
            override fun logCustomEvent(eventName: String, params: Map<String, Any?>) = Unit
        },
        DispatcherSettings(batchSize = 10, pollInterval = 50, timeUnit = TimeUnit.MILLISECONDS, logEventNames = true),
        scope,
        storage.KrakenEventRepository(database.krakenDao),
        CacheManager(scope),
    )

    private fun event(name: String) = KrakenEvent(
        deliveryChannel = "app", eventName = name, eventVersion = "1", market = "de",
        userPlatformCategory = "phone", userPlatformOs = "android", userPlatformOsVersion = "15",
    )

    @Test
    fun undeliveredEventStaysStoredWithARetry() = runBlocking {
        // Nothing listens on the port from here on, so the send fails.
        BackendServer.stop(port)
        val dispatcher = dispatcher("http://127.0.0.1:$port/")
        dispatcher.trackEvent(event("app_start"))

        // The wait polls until some stored row shows a retry count above zero.
        waitUntil("the event stored with a retry") { database.krakenDao.loadAll().any { it.retries() > 0 } }
        // single() also fails if the event was stored more than once.
        assertEquals("app_start", database.krakenDao.loadAll().single().json())
    }
}
