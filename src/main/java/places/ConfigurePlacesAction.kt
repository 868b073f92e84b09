/*
 * Re-applies the stored Places key choice. When a choice has been saved, the matching key is
 * resolved and passed to the key callback; when none is saved, nothing happens.
 */
package places

import app.keys.KeyCallback
import com.taltatia.settings.LocationSettings

class ConfigurePlacesAction(
    private val configurePlacesUseCase: KeyCallback,
    private val locationSettings: LocationSettings,
    private val getKeyForPlacesUseCase: PlacesKeyProvider
) {

    suspend operator fun invoke() {
        locationSettings.useTaltatiaPlacesKey?.let { useTaltatiaKey ->
            val key = getKeyForPlacesUseCase(useTaltatiaKey)
            configurePlacesUseCase.onKey(key)
        }
    }
}
