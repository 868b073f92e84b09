package com.taltatia.zenrorix.privacy

import android.net.Uri
import android.view.View
import app.tracking12.IsInternalTrackingEnabledUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.privacy.screen.PrivacyAfterOnboardingActivity
import de.zenrorix.android.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 12.2: after onboarding, the privacy settings (the More menu's route) change the consent given in the
 * tour; denying all turns the app's own tracking off, and the events sent after it say so.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrivacySettingsTest {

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
