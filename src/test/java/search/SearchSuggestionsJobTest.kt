package search

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.apiconfig.ApiSettingsSource
import app.headers2.HttpClientHolder
import app.image.ApiCredentialsProvider
import app.image.EncodedImageProvider
import app.serialization.GsonHelper
import backend.BackendServer
import com.taltatia.common.cache.CacheManager
import com.taltatia.settings.SettingsModule
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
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
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.NotificationChannels
import resources.ResourceProvider
import search.ui.DeleteSearchHistoryUseCase
import search3.SearchModule

/**
 * Search suggestions as the search field shows them, from the app's SearchModule against the
 * backend stand-in: typed text gives the backend's retailer, a submitted query comes back as
 * history for an empty field, and deleting the history removes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchSuggestionsJobTest {

    private var port = 0

    @Before
    fun setUp() {
        port = BackendServer.start(0)
        val context = ApplicationProvider.getApplicationContext<Application>()
        startKoin { androidContext(context) }
        val settings = SettingsModule(defaultTrackingOption = false)
        settings.appSettings.environment.apiUrlOverride = "http://127.0.0.1:$port/"
        org.koin.core.context.loadKoinModules(module {
            single { HttpClientHolder(HttpClient(OkHttp)) }
            single<ApiSettingsSource> {
                ApiCredentialsProvider(context, object : EncodedImageProvider {
                    override suspend fun loadEncodedImage() = ByteArray(0)
                }, settings.appSettings.environment)
            }
            single { GsonHelper() }
            single { CacheManager(GlobalScope) }
            single<ResourceProvider> { NotificationChannels(context, Dispatchers.Unconfined) }
        })
        SearchModule()
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop(port)
    }

    @Test
    fun typedTextSuggestsAndSubmittedQueriesBecomeDeletableHistory() = runBlocking {
        val koin = GlobalContext.get()
        val suggestions = koin.get<SearchSuggestions>()

        val typed = suggestions.search("fresh").getOrThrow()
        assertTrue(typed.toString(), typed.any { it.query == "FreshMart" && it.type == SearchItemType.RETAILER })

        koin.get<app.search.history.SearchHistoryRepository>().saveQuery("coffee")
        val empty = suggestions.search("").getOrThrow()
        assertTrue(empty.toString(), empty.any { it.query == "coffee" && it.type == SearchItemType.HISTORY })

        koin.get<DeleteSearchHistoryUseCase>().execute()
        val cleared = suggestions.search("").getOrThrow()
        assertEquals(emptyList<SearchSuggestion>(), cleared.filter { it.type == SearchItemType.HISTORY })
    }
}
