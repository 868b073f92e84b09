package domain

import app.location4.Location2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import settings.LocationPreferences

/**
 * Use case for migrating saved locations of older app versions to the current format.
 *
 * Older versions stored each saved location as "latitude|longitude|address", with the address as
 * one free text. The current format stores the five address fields and the location's source (see
 * [parseUserLocation]). Entries in the old form are rewritten in place, in the same slot, with the
 * free text as the address; entries already in the current form are left as they are, so running
 * it again changes nothing.
 *
 * @property locationSettings Handles user location preferences and data persistence.
 * @property ioDispatcher Dispatcher the preferences are read and written on.
 */
class MigrateAddressesUseCase(
    private val locationSettings: LocationPreferences,
    private val ioDispatcher: CoroutineContext,
) {
    suspend fun migrate() = withContext(ioDispatcher) {
        val history = locationSettings.locationHistory
        repeat(history.size) { index ->
            val stored = history.get(index) ?: return@repeat
            val parts = stored.split('|')
            // Seven or more fields: latitude, longitude and the five address fields are there.
            if (parts.size >= 7) return@repeat
            val latitude = parts.getOrNull(0)?.toDoubleOrNull() ?: return@repeat
            val longitude = parts.getOrNull(1)?.toDoubleOrNull() ?: return@repeat
            // The old address text may itself contain '|', so everything after the coordinates
            // belongs to it; Address2.parse uses a free text for every field.
            val address = Location2.Address2.parse(parts.drop(2).joinToString("|"))
            history.set(index, Location2.SourcedLocation(latitude, longitude, address).toString())
        }
    }
}
