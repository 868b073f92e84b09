package com.taltatia.zenrorix.onboarding

import android.Manifest
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.gdpr.GdprOnboardingFragment
import com.google.android.material.button.MaterialButton
import com.taltatia.feature.location.LocationFragment
import com.taltatia.feature.location.LocationItem.Location2.NamedLocation.NamedLocationItem
import com.taltatia.feature.location.LocationViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import de.zenrorix.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 12.1: a first start shows the tour's pages (consent, location, favourites); finishing it lands on home,
 * and the next start goes straight home.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingTourTest {

    @Test
    fun firstStartShowsTheTourAndFinishingItLandsOnHomeForGood() {
        AppHost.startBackend()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val tour = AppHost.follow(AppHost.launcherIntent()).last().get() as TourActivity
        fun page(): Fragment? = tour.supportFragmentManager.findFragmentById(R.id.tour_activity_content)

        waitUntil("the consent page") { page() is GdprOnboardingFragment && page()!!.view != null }
        page()!!.requireView().findViewById<android.view.View>(R.id.gdprContinue).performClick()

        // The device's location can't be found here: the tour asks for it on its location page,
        // where the user types a postcode and picks the suggestion.
        waitUntil("the location page") { page() is LocationFragment && page()!!.view != null }
        val location = tour.getViewModel<LocationViewModel>()
        location.searchCity("20095")
        waitUntil("the postcode's suggestion") { location.state.value.items.any { it is NamedLocationItem } }
        location.onLocationSelected(location.state.value.items.filterIsInstance<NamedLocationItem>().first())

        waitUntil("the favourites page") { page() is FavoritesOnboardingFragment && page()!!.view != null }
        // Its one button continues the tour.
        page()!!.requireView().findViewById<MaterialButton>(2131362423).performClick()

        val home = AppHost.settle(tour)
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        assertFalse(GlobalContext.get().get<AppSettings>().preferences.shouldShowTour)
        assertEquals(HomeActivity::class.java, AppHost.follow(AppHost.launcherIntent()).last().get().javaClass)
    }
}
