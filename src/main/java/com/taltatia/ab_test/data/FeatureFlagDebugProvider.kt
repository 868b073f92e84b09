/*
 * Reads and writes debug feature-flag overrides with index syntax, keyed by each flag's flagName
 * in FeatureFlagDebugSettings.
 */
package com.taltatia.ab_test.data

import com.taltatia.ab_test.FeatureFlag
import com.taltatia.settings.FeatureFlagDebugSettings

class FeatureFlagDebugProvider(private val featureFlagDebugSettings: FeatureFlagDebugSettings) {
    operator fun get(featureFlag: FeatureFlag) = featureFlagDebugSettings[featureFlag.flagName]

    operator fun set(featureFlag: FeatureFlag, value: Boolean?) {
        featureFlagDebugSettings[featureFlag.flagName] = value
    }
}
