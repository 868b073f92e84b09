package com.taltatia.zenrorix.onboarding

import android.Manifest
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.gdpr.GdprOnboardingFragment
import app.location4.Location2
import app.tour.databinding.TourBinding
import com.google.android.material.button.MaterialButton
import com.taltatia.feature.location.LocationFragment
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.settings.Screens
import de.zenrorix.android.R
import domain.GetUserLocationWithFallbackUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 12.1: a first start shows the tour's pages (consent, location, favourites); the location is the device's
 * once the user allows it; finishing the tour lands on home, and the next start goes straight home.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingTourTest {

    @Test
    fun firstStartShowsTheTourAndFinishingItLandsOnHomeForGood() {
        AppHost.startBackend()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppHost.setDeviceLocation(53.55, 9.99)
        val screen = AppHost.follow(AppHost.launcherIntent()).last()
        val tour = screen.get() as TourActivity
        fun page(): Fragment? = tour.supportFragmentManager.findFragmentById(R.id.tour_activity_content)

        waitUntil("the consent page") { page() is GdprOnboardingFragment && page()!!.view != null }
        page()!!.requireView().findViewById<android.view.View>(R.id.gdprContinue).performClick()

        // The tour asks for the device's location; denied, it shows its location page, where the user asks again
        // and allows it: the device's location (its GPS is in Hamburg) becomes the user's.
        AppHost.answerLocationPermission(screen, allow = false)
        waitUntil("the location page") { page() is LocationFragment && page()!!.view != null }
        Screens.click(tour.window.decorView, "Use current location")
        AppHost.answerLocationPermission(screen, allow = true)

        waitUntil("the favourites page") { page() is FavoritesOnboardingFragment && page()!!.view != null }
        val kept = runBlocking { GlobalContext.get().get<GetUserLocationWithFallbackUseCase>().getUserLocationWithFallback() }
        assertEquals(Location2.GpsLocation::class.java, kept.javaClass)
        assertEquals(53.55, kept.latitude, 0.01)
        // Its one button continues the tour.
        page()!!.requireView().findViewById<MaterialButton>(R.id.button2).performClick()

        val home = AppHost.settle(tour)
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        assertFalse(GlobalContext.get().get<AppSettings>().preferences.shouldShowTour)
        assertEquals(HomeActivity::class.java, AppHost.follow(AppHost.launcherIntent()).last().get().javaClass)
    }

    /** A start after the tour shows home's welcome sheet, which plays its animation (its image is only the fallback). */
    @Test
    fun homesWelcomeSheetPlaysItsAnimation() {
        AppHost.startBackend()
        AppHost.skipOnboarding()
        // The shelf's welcome sheet is still to be seen.
        GlobalContext.get().get<AppSettings>().preferences.shouldShowWelcomeShelfTourTutorial = true
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        fun sheet() = home.supportFragmentManager.findFragmentByTag("TourTutorialBottomSheetDialogFragment")
        waitUntil("the welcome sheet") { sheet()?.view != null }
        val animation = TourBinding.bind(sheet()!!.requireView()).activation.animation
        waitUntil("the welcome animation") { animation.composition != null }
    }
}
