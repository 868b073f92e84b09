package places

import app.keys.KeyCallback
import app.location.LocationPreferences

class ConfigurePlacesAction(
    private val configurePlacesUseCase: KeyCallback,
    private val locationSettings: LocationPreferences,
    private val getKeyForPlacesUseCase: PlacesKeyProvider
) {

    suspend operator fun invoke() {
        // Does nothing until a key choice has been stored, for example by PlacesKeySync.
        locationSettings.useTaltatiaKey?.let { useTaltatiaKey ->
            val key = getKeyForPlacesUseCase(useTaltatiaKey)
            configurePlacesUseCase.onKey(key)
        }
    }
}
