package com.taltatia.feature.location

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import app.location4.Location2
import app.permissions.PermissionResult
import app.shelf3.ShelfItemBase
import com.karumi.dexter.DexterActivity
import com.taltatia.feature.location.LocationItem.Location2.NamedLocation.NamedLocationItem
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.host.textViewTexts
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.settings.Screens
import de.zenrorix.android.R
import domain.BackgroundLocationPermissionRequester
import domain.GetUserLocationWithFallbackUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 12.3: from home the user sets the location by typing a postcode and picking the suggestion, or by
 * the device's location; it is kept as the user's location, and the open shelf and that of the next start
 * show what is near it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UserLocationTest {

    @Test
    fun aTypedPostcodeBecomesTheLocationTheShelfUses() {
        AppHost.startBackend()
        AppHost.skipOnboarding()
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        // Around the default location (Berlin) the shelf shows several publishers' brochures.
        waitUntil("the shelf around Berlin") { shelfTitles(home).size > 1 }

        // The More menu's location option.
        home.openLocationActivity(true)
        val intent = AppHost.settle(home)!!
        val picker = AppHost.follow(intent, maxSteps = 1).single().get()
        val location = (picker as androidx.activity.ComponentActivity).getViewModel<LocationViewModel>()
        location.searchCity("20095")
        waitUntil("the postcode's suggestion") { location.state.value.items.any { it is NamedLocationItem } }
        location.onLocationSelected(location.state.value.items.filterIsInstance<NamedLocationItem>().first())
        waitUntil("the picker to close") { picker.isFinishing }
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, null)

        val kept = runBlocking { GlobalContext.get().get<GetUserLocationWithFallbackUseCase>().getUserLocationWithFallback() }
        assertEquals(Location2.SourcedLocation::class.java, kept.javaClass)
        assertEquals(53.55, kept.latitude, 0.01)

        // The open shelf reloads around Hamburg, where only one publisher has a store with a
        // current brochure; so does the next start's.
        waitUntil("the open shelf around Hamburg") { shelfTitles(home) == setOf("Fresh for less") }
        val next = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        waitUntil("the next start's shelf around Hamburg") { shelfTitles(next) == setOf("Fresh for less") }
    }

    /**
     * On the location screen the user asks for the device's location instead. Denied the permission, the screen
     * says so; allowed, the device's location (its GPS is in Hamburg) becomes the user's location, which the open
     * shelf and that of the next start use.
     */
    @Test
    fun theDeviceLocationBecomesTheLocationTheShelfUsesOnceAllowed() {
        AppHost.startBackend()
        AppHost.skipOnboarding()
        AppHost.setDeviceLocation(53.55, 9.99)
        val home = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        // Without the permission the shelf is around the default location (Berlin).
        waitUntil("the shelf around Berlin") { shelfTitles(home).size > 1 }

        home.openLocationActivity(true)
        val intent = AppHost.settle(home)!!
        val screen = AppHost.follow(intent, maxSteps = 1).single()
        val picker = screen.get()
        Screens.click(picker.window.decorView, "Use current location")
        AppHost.answerLocationPermission(screen, allow = false)
        val denied = picker.getString(R.string.location_permission_denied_message)
        waitUntil("the screen to say the permission is missing") { denied in textViewTexts(picker.window.decorView) }
        assertFalse(picker.isFinishing)

        Screens.click(picker.window.decorView, "Use current location")
        AppHost.answerLocationPermission(screen, allow = true)
        waitUntil("the picker to close") { picker.isFinishing }
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, null)

        val kept = runBlocking { GlobalContext.get().get<GetUserLocationWithFallbackUseCase>().getUserLocationWithFallback() }
        assertEquals(Location2.GpsLocation::class.java, kept.javaClass)
        assertEquals(53.55, kept.latitude, 0.01)
        waitUntil("the open shelf around Hamburg") { shelfTitles(home) == setOf("Fresh for less") }
        val next = AppHost.follow(AppHost.launcherIntent()).last().get() as HomeActivity
        waitUntil("the next start's shelf around Hamburg") { shelfTitles(next) == setOf("Fresh for less") }
    }

    /**
     * Asked for a permission while the system's dialog of another request is up, the app gets the
     * permission as it stands (missing) at once; the first request still gets its answer.
     */
    @Test
    fun aRequestWhileAnotherIsUpGetsThePermissionAsItStands() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val requester = GlobalContext.get().get<BackgroundLocationPermissionRequester>()
        val results = mutableListOf<PermissionResult>()
        repeat(2) { CoroutineScope(Dispatchers.Unconfined).launch { results += requester.request() } }
        assertEquals(listOf(PermissionResult.Denied(emptyList())), results)

        val dialog = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        waitUntil("the permission request", stepMillis = 0) { shadowOf(dialog.get()).lastRequestedPermission != null }
        val request = shadowOf(dialog.get()).lastRequestedPermission
        dialog.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        dialog.pause().stop().destroy()
        waitUntil("the first request's answer") { results.size == 2 }
    }

    private fun shelfTitles(home: HomeActivity): Set<String> = shelfAdapter(shelfList(home)).currentList
        .filterIsInstance<ShelfItemBase.ShelfBrochureItemModel>().map { it.title }.toSet()
}
