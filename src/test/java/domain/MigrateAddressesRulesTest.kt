/*
 * Checks that MigrateAddressesUseCase.migrate rewrites a pipe-separated history entry into a form
 * parseUserLocation can read, and leaves an entry written by GpsLocation.toString unchanged. The
 * test seeds both entries into one history, runs the migration, and compares the rewritten entry
 * by its parsed fields and the current one by its exact string. Running the migration a second
 * time on the result tests that it is idempotent. Dispatchers.Unconfined is passed as the use
 * case's dispatcher, so work dispatched on it starts in the calling runBlocking thread instead of
 * on a thread pool.
 */
package domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.location4.Location2
import com.taltatia.settings.LocationSettings
import com.taltatia.settings.SettingsModule
import kotlinx.coroutines.Dispatchers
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
 * Saved locations of older versions ("lat|lng|address") are rewritten in the current form before
 * the location use cases read them; entries already in the current form stay as they are.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigrateAddressesRulesTest {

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
    fun oldEntriesAreRewrittenAndCurrentOnesKept() = runBlocking {
        val current = Location2.GpsLocation(52.5, 13.4, Location2.Address2("Main St 1", "Berlin", "BE", "10115", "DE"))
        settings.locationHistory.size = 2
        // Everything after the second bar is the address; the check below expects all of it, comma
        // included, to land in the street field as "Marienplatz 1, Munich".
        settings.locationHistory[0] = "48.1|11.5|Marienplatz 1, Munich"
        settings.locationHistory[1] = current.toString()

        MigrateAddressesUseCase(settings, Dispatchers.Unconfined).migrate()

        val migrated = settings.locationHistory[0]!!.parseUserLocation()
        assertEquals(48.1, migrated!!.latitude, 0.0)
        assertEquals("Marienplatz 1, Munich", migrated.address.street)
        // The current-form entry is compared as the whole string, so the migration must leave it
        // exactly as written rather than parse and re-serialize it differently.
        assertEquals(current.toString(), settings.locationHistory[1])
        // A second run finds nothing left to rewrite.
        val once = settings.locationHistory[0]
        MigrateAddressesUseCase(settings, Dispatchers.Unconfined).migrate()
        assertEquals(once, settings.locationHistory[0])
    }
}
