/*
 * Sets a debug override for a feature flag by passing the chosen Boolean straight to the override
 * provider.
 */
package com.taltatia.ab_test.debug.feature_flag.domain.usecase

import app.experiments.FeatureFlag
import experiments.FeatureFlagDebugOverrides

class UpdateFeatureFlagUseCase(private val provider: FeatureFlagDebugOverrides) {

    fun update(featureFlag: FeatureFlag, value: Boolean) {
        provider.setOverride(featureFlag, value)
    }
}
