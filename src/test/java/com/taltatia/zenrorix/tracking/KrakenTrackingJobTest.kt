package com.taltatia.zenrorix.tracking

import android.net.Uri
import api.KrakenApi
import app.screen2.ApplicationStateProvider
import app.shelf3.ShelfItemBase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import de.zenrorix.android.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.runBlocking
import storage.KrakenEventRepository
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Job 4.1: the app's start, the screens the user sees and a brochure opened from the shelf become
 * Kraken events, which reach the backend's collector in batches. The screens go out as the first
 * commit's ScreenTrackingManagerImpl sends them: the viewer's tabs among them, and the screen shown
 * again after the app was in the background has "background" as its referrer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class KrakenTrackingJobTest {

    @Test
    fun startScreensAndABrochureOpenReachTheCollector() {
        val base = AppHost.startBackend()
        // The debug menu's Kraken switch: each tracked event goes out on its own, every second.
        File(RuntimeEnvironment.getTempDirectory().createIfNotExists(AppHost.PACKAGE + "-dataDir").toFile(), "shared_prefs/main_prefs.xml")
            .writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    <boolean name=\"isKrakenDebugMode\" value=\"true\" />\n</map>\n")
        AppHost.skipOnboarding()
        val collector = backend.BackendServer.running(Uri.parse(base).port)

        val started = AppHost.follow(AppHost.launcherIntent())
        val home = started.last().get() as HomeActivity
        // One visit of the favourites tab: the app's one screen tracking manager sends one screen enter for it.
        val bottomNav = home.findViewById<BottomNavigationView>(R.id.bottomNav)
        bottomNav.selectedItemId = R.id.bottom_nav_favorites
        bottomNav.selectedItemId = R.id.bottom_nav_shelf
        val list = shelfList(home)
        val adapter = shelfAdapter(list)
        waitUntil("the shelf's brochures") { adapter.currentList.any { it is ShelfItemBase.ShelfBrochureItemModel } }
        layOut(list)
        val brochure = adapter.currentList.filterIsInstance<ShelfItemBase.ShelfBrochureItemModel>().first { it.title == "Fresh for less" }
        list.findViewHolderForAdapterPosition(adapter.currentList.indexOf(brochure))!!.itemView.performClick()
        val viewer = AppHost.follow(AppHost.settle(home)!!, maxSteps = 1).single()

        // The viewer's presenter tracks the brochure's engagement once the brochure has loaded; the app's
        // Koin tracker stores it, and its dispatcher sends the store every 30 s (a coroutine delay on
        // Dispatchers.Default, which no test clock drives): wait for the engagement to be tracked, then
        // for the batch that carries it.
        fun sent(name: String, vararg containing: String) = collector.trackedBatches().any { batch ->
            batch.body.contains(Regex("\"event_?[nN]ame\":\"$name\"")) && containing.all { batch.body.contains(it) }
        }
        fun names() = collector.trackedBatches().map { batch -> Regex("\"event_?[nN]ame\":\"(\\w+)\"").findAll(batch.body).map { it.groupValues[1] }.toList() }
        val store = GlobalContext.get().get<KrakenEventRepository>()
        fun engaged() = sent("brochure_engagement", brochure.itemId.stringId) ||
            runBlocking { store.loadAll() }.any { it.name == "brochure_engagement" && it.payload.contains(brochure.itemId.stringId) }
        waitUntil("the brochure's engagement to be tracked", 30_000) { engaged() }
        // The viewer's next tab (its offers), then the app to the background (every activity stopped)
        // and back to the viewer.
        val tabs = findView(viewer.get().window.decorView) { it is TabLayout } as TabLayout
        tabs.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        val screenTracker = GlobalContext.get().get<ApplicationStateProvider>()
        waitUntil("the offers tab shown") { screenTracker.currentScreen?.screenName == "brochure_viewer_offer_tab" }
        started.plus(viewer).forEach { it.pause().stop() }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        viewer.restart().resume()
        fun events() = collector.trackedBatches().filter { it.body.contains("\"eventName\"") }
            .flatMap { batch -> JSONObject(batch.body).getJSONArray("events").let { a -> (0 until a.length()).map(a::getJSONObject) } }
        fun screens() = events().filter { it.getString("eventName").startsWith("screen_") }
            .map { it.getString("eventName") + " " + it.getJSONObject("screen").let { s -> s.optString("name") + " from " + s.optString("source") } }
        runCatching { waitUntil("the batch with the brochure's engagement", 45_000) {
            sent("brochure_engagement", brochure.itemId.stringId) && "screen_enter brochure_viewer_offer_tab from background" in screens()
        } }
        assertTrue(names().toString(), sent("screen_enter", "\"shelf\"") && sent("brochure_engagement", brochure.itemId.stringId))
        // The viewer's tabs: the brochure tab is left for the offers, which refer to it; the background
        // closes the tab shown, and that tab, shown again, has the background as its referrer. Each
        // event is handled on its own coroutine, so only each screen's own events keep their order.
        val viewerScreens = screens().dropWhile { it != "screen_enter brochure_viewer from shelf" }.groupBy { it.split(" ")[1] }
        assertEquals(screens().toString(), listOf(
            "screen_enter brochure_viewer from shelf",
            "screen_exit brochure_viewer from shelf",
            "screen_enter brochure_viewer_offer_tab from brochure_viewer",
            "screen_exit brochure_viewer_offer_tab from brochure_viewer",
            "screen_enter brochure_viewer_offer_tab from background",
        ).groupBy { it.split(" ")[1] }, viewerScreens)
        // One start sends one app start.
        assertEquals(names().toString(), 1, names().flatten().count { it == "app_start" })
        assertEquals(names().toString(), 1, events().count {
            it.getString("eventName") == "screen_enter" && it.optJSONObject("screen")?.optString("name") == "favorites"
        })
    }

    /**
     * The collector restarted and no longer knows the app's token: the app's authenticator sends the
     * batch again with a new token, and the batch that arrives still holds its events.
     */
    @Test
    fun aBatchSentAgainWithANewTokenKeepsItsEvents() {
        val base = AppHost.startBackend()
        AppHost.skipOnboarding()
        AppHost.follow(AppHost.launcherIntent())
        val port = Uri.parse(base).port
        val kraken = GlobalContext.get().get<KrakenApi>()
        val batch = """{"events":[{"eventName":"app_start","uuid":"e1"}]}"""
        runBlocking { kraken.send(batch, "app_start") }

        backend.BackendServer.stop(port)
        backend.BackendServer.start(port)
        val again = """{"events":[{"eventName":"app_start","uuid":"e2"}]}"""
        runBlocking { kraken.send(again, "app_start") }
        assertEquals(listOf(again), backend.BackendServer.running(port).trackedBatches().map { it.body }.filter { "\"e2\"" in it })
    }
}
