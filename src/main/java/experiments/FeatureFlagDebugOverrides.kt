/*
 * Reads and writes per-flag Boolean overrides in FeatureFlagDebugSettings, keyed by each flag's
 * flagName, so flags sharing a flagName share one override.
 */
package experiments

import debug.FeatureFlagDebugSettings
import app.experiments.FeatureFlag

class FeatureFlagDebugOverrides(private val featureFlagDebugSettings: FeatureFlagDebugSettings) {
    fun getOverride(featureFlag: FeatureFlag): Boolean? {
        return featureFlagDebugSettings[featureFlag.flagName]
    }

    fun setOverride(featureFlag: FeatureFlag, value: Boolean?) {
        featureFlagDebugSettings[featureFlag.flagName] = value
    }
}
