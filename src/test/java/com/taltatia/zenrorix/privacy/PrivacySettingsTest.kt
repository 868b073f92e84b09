package com.taltatia.zenrorix.privacy

import android.Manifest
import android.net.Uri
import android.view.View
import app.adjust.AdjustEventHandler
import app.privacy.DataProcessor
import app.privacy2.PreferencesMigrator
import app.tracking7.TrackingRepository
import app.tracking12.IsInternalTrackingEnabledUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.feature.privacy.ui.PrivacyOptionsSwitchView
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.privacy.screen.PrivacyAfterOnboardingActivity
import de.zenrorix.android.R
import io.radar.sdk.Radar
import marketing.MarketingTracker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import support.zendesk.SupportNavigator

/**
 * Job 12.2: after onboarding, the privacy settings (the More menu's route) change the consent given in the
 * tour; denying all turns the app's own tracking off, and the events sent after it say so.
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
     * gets (Kraken, Adjust, Braze, Zendesk, Radar with location allowed), though the screen closes, and
     * so destroys its view model, at once; it holds at the next start, and "Accept all" and "Deny all"
     * set every processor.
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
    fun denyingAllInPrivacySettingsLimitsTracking() {
        val base = AppHost.startBackend()
        AppHost.skipOnboarding()
        val collector = backend.BackendServer.running(Uri.parse(base).port)
        fun sent() = collector.trackedBatches().map { it.body }
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        waitUntil("the start's events at the collector") { sent().isNotEmpty() }
        assertTrue(runBlocking { GlobalContext.get().get<IsInternalTrackingEnabledUseCase>()() })

        // The More menu's privacy option opens the app's "privacy/more" route.
        assertTrue(home.appNavigator.navigateToDeeplink("privacy/more"))
        val next = AppHost.settle(home)!!
        assertEquals(PrivacyAfterOnboardingActivity::class.java.name, next.component!!.className)
        val privacy = AppHost.follow(next, maxSteps = 1).single().get()

        waitUntil("the privacy options") { privacy.findViewById<View>(R.id.gdprButtonDenyAll) != null }
        val before = sent().size
        privacy.findViewById<View>(R.id.gdprButtonDenyAll).performClick()
        waitUntil("the choice saved") { privacy.isFinishing }

        waitUntil("the app's own tracking off") { !runBlocking { GlobalContext.get().get<IsInternalTrackingEnabledUseCase>()() } }
        assertTrue(sent().take(before).none { it.contains("\"limited\":true") })
        // Back on home's shelf: what is tracked from now on goes out under the new choice; the app's
        // own tracker sends what it holds every 30 seconds (an event tracked just after a send waits for the next).
        // The consent reaches the tracker a moment after the saved choice: the tab is tapped again until it has.
        var tapped = 0L
        waitUntil("an event sent with tracking limited", 75_000) {
            if (System.currentTimeMillis() - tapped > 5_000) {
                home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_shelf
                tapped = System.currentTimeMillis()
            }
            sent().drop(before).any { it.contains("\"limited\":true") }
        }
    }
}
