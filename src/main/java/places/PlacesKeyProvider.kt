/*
 * Picks the places key resource when true and the geocoding key when false, then reads that string
 * through the resource provider.
 */
package places

import resources.ResourceProvider
import de.zenrorix.android.R

class PlacesKeyProvider(
    private val resourceProvider: ResourceProvider
) {
    suspend operator fun invoke(useTaltatiaKey: Boolean): String {
        val keyResId = if (useTaltatiaKey) {
            R.string.google_places_api_key
        } else {
            R.string.google_geocoding_api_key
        }
        return resourceProvider.getString(keyResId)
    }
}
