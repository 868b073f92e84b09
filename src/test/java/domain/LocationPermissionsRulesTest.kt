/*
 * Checks that picking a location manually makes it the newest saved location and switches the
 * location mode to MANUAL. setUp starts Koin on the plain Robolectric Application before building
 * a fresh SettingsModule, and tearDown stops Koin so the next test can start it again. The test
 * writes one GPS entry into the location history, hands a sourced location to
 * LocationPermissions.setManualUserLocation, then reads the history back and asks
 * GetLocationModeUseCase for the mode.
 */
package domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.location4.Location2
import com.taltatia.location.domain.model.LocationMode
import com.taltatia.settings.LocationSettings
import com.taltatia.settings.SettingsModule
import kotlinx.coroutines.runBlocking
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
 * A location picked by the user becomes the user location: it stands first in the saved
 * locations, before the earlier ones, and the mode switches to MANUAL.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationPermissionsRulesTest {

    private lateinit var settings: LocationSettings

    @Before
    fun setUp() {
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()) }
        settings = SettingsModule(false).appSettings.location
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pickedLocationComesFirstAndModeIsManual() = runBlocking {
        val earlier = Location2.GpsLocation(52.5, 13.4, Location2.Address2("Main St 1", "Berlin", "BE", "10115", "DE"))
        // Resizing to 1 and filling index 0 leaves exactly one earlier entry, so the picked
        // location should make the size 1 + 1 = 2.
        settings.locationHistory.size = 1
        settings.locationHistory[0] = earlier.toString()
        val picked = Location2.SourcedLocation(48.1, 11.5, Location2.Address2("", "Munich", "BY", "80331", "DE"))

        LocationPermissions(settings).setManualUserLocation(picked)

        assertEquals(2, settings.locationHistory.size)
        assertEquals(picked.toString(), settings.locationHistory[0])
        // The older entry is checked by parsing it and comparing its latitude with a delta of 0.0,
        // so it must still parse to exactly 52.5 even if it is stored in another string form.
        assertEquals(earlier.latitude, settings.locationHistory[1]!!.parseUserLocation()!!.latitude, 0.0)
        assertEquals(LocationMode.MANUAL, GetLocationModeUseCase(settings).getLocationMode())
    }
}
