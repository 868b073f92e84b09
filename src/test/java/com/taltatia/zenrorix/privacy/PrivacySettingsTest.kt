package com.taltatia.zenrorix.privacy

import android.Manifest
import android.net.Uri
import app.adjust.AdjustEventHandler
import app.privacy.DataProcessor
import app.privacy2.PreferencesMigrator
import app.shelf3.ShelfItemBase
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.tracking7.TrackingRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.feature.privacy.ui.PrivacyOptionsSwitchView
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import de.zenrorix.android.R
import io.radar.sdk.Radar
import kotlinx.coroutines.runBlocking
import marketing.MarketingTracker
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import storage.KrakenEventRepository
import support.zendesk.SupportNavigator

/**
 * Job 12.2: after onboarding, the privacy settings (the More menu's route) change the consent given in the
 * tour; denying all turns the app's own tracking off, and what is tracked from the choice on goes out
 * limited; allowing all again turns it back on.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrivacySettingsTest {

    @After
    fun tearDown() {
        Radar.stopTracking()
    }

    /** A consent flag that the wrapper keeps to itself (the SDK wrappers' base, the Kraken tracker). */
    private fun flag(owner: Class<*>, wrapper: Any, field: String) =
        owner.getDeclaredField(field).apply { isAccessible = true }.getBoolean(wrapper)

    /**
     * Job 12.2 too: each choice saved in the privacy settings is the one stored and the one its SDK wrapper
     * gets (Kraken, Adjust, Braze, Zendesk, Radar with location allowed) by the time the screen has
     * closed and is destroyed; it holds at the next start, and "Accept all" and "Deny all" set every
     * processor.
     */
    @Test
    fun choicesSavedInPrivacySettingsAreStoredAndReachTheSdks() {
        val home = AppHost.startHome()
        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val koin = GlobalContext.get()
        val sdks = mapOf(
            DataProcessor.Kraken to { flag(koin.get<TrackingRepository>().javaClass, koin.get<TrackingRepository>(), "isOptedIn") },
            DataProcessor.Adjust to { flag(consent3.ConsentManager::class.java, koin.get<AdjustEventHandler>(), "granted") },
            DataProcessor.Marketing to { koin.get<MarketingTracker>().isOptedIn },
            DataProcessor.Zendesk to { flag(consent3.ConsentManager::class.java, koin.get<SupportNavigator>(), "granted") },
            DataProcessor.Radar to { Radar.isTracking() },
        )
        val switches = mapOf(DataProcessor.Kraken to R.id.kraken, DataProcessor.Adjust to R.id.adjust,
            DataProcessor.Marketing to R.id.marketing, DataProcessor.Zendesk to R.id.zendesk, DataProcessor.Radar to R.id.radar)
        fun stored() = runBlocking { koin.get<PreferencesMigrator>().loadAllPreferences() }.associate { it.dataProcessor to it.enabled }
        fun awaitChoice(what: String, expected: (DataProcessor) -> Boolean) = waitUntil({ "$what: stored ${stored()}, SDKs ${sdks.mapValues { it.value() }}" }) {
            stored().all { it.value == expected(it.key) } && sdks.all { it.value() == expected(it.key) }
        }

        // The user's own choice: the app's tracking and Radar off, Adjust and Braze on, Zendesk left off.
        val custom = mapOf(DataProcessor.Kraken to false, DataProcessor.Radar to false, DataProcessor.Adjust to true, DataProcessor.Marketing to true)
        val before = stored()
        AppHost.choosePrivacy(home, R.id.gdprConfirmSelection) { privacy ->
            custom.forEach { (processor, on) -> privacy.findViewById<PrivacyOptionsSwitchView>(switches.getValue(processor)).setChecked(on) }
        }
        // Personalisation needs the app's tracking, so it goes off with it.
        awaitChoice("the own choice") { custom[it] ?: if (it == DataProcessor.Personalisation) false else before.getValue(it) }
        val saved = stored()

        // At the next start the choice holds, and the screen shows it.
        val next = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        AppHost.choosePrivacy(next, R.id.gdprConfirmAll) { privacy ->
            assertEquals(saved, stored())
            switches.forEach { (processor, id) -> assertEquals(processor.name, saved[processor], privacy.findViewById<PrivacyOptionsSwitchView>(id).isSwitchChecked()) }
        }
        awaitChoice("all accepted") { true }

        // Denying all keeps only the opt-in processors (Apptimize, Radar, Crashlytics) on.
        AppHost.choosePrivacy(next, R.id.gdprButtonDenyAll)
        awaitChoice("all denied") { it in setOf(DataProcessor.Apptimize, DataProcessor.Radar, DataProcessor.FirebaseCrashlytics) }
    }

    @Test
    fun denyingAllLimitsTheNextEventsAndAllowingAllUnlimitsThem() {
        val base = AppHost.startBackend()
        AppHost.skipOnboarding()
        val collector = backend.BackendServer.running(Uri.parse(base).port)
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        val store = GlobalContext.get().get<KrakenEventRepository>()
        // The app's own events, stored or already sent, by their uuid.
        fun events(): Map<String, JSONObject> {
            val sent = collector.trackedBatches().filter { it.body.contains("\"eventName\"") }
                .flatMap { batch -> JSONObject(batch.body).getJSONArray("events").let { a -> (0 until a.length()).map(a::getJSONObject) } }
            return (sent + runBlocking { store.loadAll() }.map { JSONObject(it.payload) }).associateBy { it.getString("uuid") }
        }
        fun limited(event: JSONObject) = event.optJSONObject("tracking")?.optBoolean("limited") == true
        // The first event named [name] that is not in [before], about [containing].
        fun next(before: Set<String>, name: String, containing: String): JSONObject {
            var found: JSONObject? = null
            waitUntil("the next $name about $containing", 45_000) {
                found = events().filterKeys { it !in before }.values
                    .firstOrNull { it.getString("eventName") == name && it.toString().contains(containing) }
                found != null
            }
            return found!!
        }
        fun trackingEnabled() = runBlocking { GlobalContext.get().get<IsInternalTrackingEnabledUseCase>()() }
        val bottomNav = home.findViewById<BottomNavigationView>(R.id.bottomNav)
        waitUntil("the start's events") { events().isNotEmpty() }
        assertTrue(trackingEnabled())
        assertTrue(events().values.none(::limited))

        AppHost.choosePrivacy(home, R.id.gdprButtonDenyAll)
        assertFalse(trackingEnabled())
        // The next screen view and the next brochure opened follow the choice at once.
        var before = events().keys
        bottomNav.selectedItemId = R.id.bottom_nav_favorites
        assertTrue(limited(next(before, "screen_enter", "\"favorites\"")))
        bottomNav.selectedItemId = R.id.bottom_nav_shelf
        val list = shelfList(home)
        val adapter = shelfAdapter(list)
        waitUntil("the shelf's brochures") { adapter.currentList.any { it is ShelfItemBase.ShelfBrochureItemModel } }
        layOut(list)
        val brochure = adapter.currentList.filterIsInstance<ShelfItemBase.ShelfBrochureItemModel>().first { it.title == "Fresh for less" }
        before = events().keys
        list.findViewHolderForAdapterPosition(adapter.currentList.indexOf(brochure))!!.itemView.performClick()
        AppHost.follow(AppHost.settle(home)!!, maxSteps = 1)
        assertTrue(limited(next(before, "brochure_engagement", brochure.itemId.stringId)))

        AppHost.choosePrivacy(home, R.id.gdprConfirmAll)
        assertTrue(trackingEnabled())
        before = events().keys
        bottomNav.selectedItemId = R.id.bottom_nav_favorites
        assertFalse(limited(next(before, "screen_enter", "\"favorites\"")))
    }
}
