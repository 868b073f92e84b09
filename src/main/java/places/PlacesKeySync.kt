/*
 * Keeps the configured Places key in step with a feature flag. Inside the given scope it reads the
 * flag, and when the flag differs from the stored choice it configures the matching key and then
 * saves the new choice.
 */
package places

import app.experiments.FeatureFlag
import app.experiments.FeatureFlagChecker
import app.keys.KeyCallback
import com.taltatia.settings.LocationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlacesKeySync(
    private val configurePlacesUseCase: KeyCallback,
    private val featureFlagResolver: FeatureFlagChecker,
    private val locationSettings: LocationSettings,
    private val useCaseScope: CoroutineScope,
    private val getKeyForPlacesUseCase: PlacesKeyProvider
) {

    operator fun invoke() {
        useCaseScope.launch {
            val useTaltatiaKey = featureFlagResolver.isEnabled(FeatureFlag.UseTaltatiaGooglePlacesKey)
            // Reconfigure only when the flag differs from the stored choice
            if (useTaltatiaKey != locationSettings.useTaltatiaPlacesKey) {
                val key = getKeyForPlacesUseCase(useTaltatiaKey)
                configurePlacesUseCase.onKey(key)
                // The choice is saved only after the callback returns, so a failure before this
                // point keeps the old value and the next run tries again. A stored null never
                // equals the flag, so the first run always configures a key.
                locationSettings.useTaltatiaPlacesKey = useTaltatiaKey
            }
        }
    }
}
