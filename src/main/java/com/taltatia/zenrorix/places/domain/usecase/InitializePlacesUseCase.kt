package com.taltatia.zenrorix.places.domain.usecase

import android.content.Context
import com.taltatia.ab_test.FeatureFlag
import com.taltatia.ab_test.FeatureFlagResolver
import com.taltatia.places.domain.usecase.ConfigurePlacesUseCase
import com.taltatia.settings.LocationSettings
import fr.taltatia.android.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This use case will initialize Google places API.
 * Two different API keys are used based on the [FeatureFlag.UseTaltatiaGooglePlacesKey] feature flag
 */
class InitializePlacesUseCase(
    private val context: Context,
    private val configurePlacesUseCase: ConfigurePlacesUseCase,
    private val featureFlagResolver: FeatureFlagResolver,
    private val locationSettings: LocationSettings,
    private val useCaseScope: CoroutineScope,
    private val ioDispatcher: CoroutineContext
) {

    /**
     * Gets the required API key based on the flag
     *
     * @param[useTaltatiaKey] the value of the flag
     *
     * @return either Taltatia or Axel Springer key
     */
    private suspend fun getKey(useTaltatiaKey: Boolean): String = withContext(ioDispatcher) {
        // The string resource is read on ioDispatcher; true picks the Taltatia key, false the Axel
        // Springer key.
        val keyResource = when (useTaltatiaKey) {
            true -> R.string.google_places_and_maps_api_key_taltatia
            false -> R.string.google_places_and_maps_api_key_axel_springer
        }
        context.getString(keyResource)
    }

    /**
     * Initialize Google places API with the key stored in [locationSettings.useTaltatiaPlacesKey]; if no key choice is stored, nothing will happen
     */
    fun runOnApplicationCreate() {
        useCaseScope.launch {
            // A null stored choice means no key was ever configured, so startup skips
            // configuration until the splash runs.
            locationSettings.useTaltatiaPlacesKey?.let { key -> configurePlacesUseCase.run(getKey(key)) }
        }
    }

    /**
     * If the feature flag is set to a different value than [locationSettings.useTaltatiaPlacesKey] - API will be initialized and the
     * [locationSettings.useTaltatiaPlacesKey] will be updated either to true (using Taltatia key) or false (using Axel Springer key).
     * If the [locationSettings.useTaltatiaPlacesKey] and flag values are the same -  nothing will happen
     */
    fun runOnSplash() {
        useCaseScope.launch {
            val useTaltatiaKey = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.UseTaltatiaGooglePlacesKey)
            // The stored value is nullable, so a missing choice never equals the flag and the
            // first splash always configures.
            if (useTaltatiaKey != locationSettings.useTaltatiaPlacesKey) {
                configurePlacesUseCase.run(getKey(useTaltatiaKey))
                // The choice is saved only after configuration returns, so if it throws, nothing
                // is stored and the next splash retries.
                locationSettings.apply {
                    useTaltatiaPlacesKey = useTaltatiaKey
                }
            }
        }
    }
}
