/*
 * One row of the experiment debug list: either a feature flag with its state, or an AB test
 * variable.
 */
package com.taltatia.ab_test.debug.feature_flag.view.model

import com.taltatia.ab_test.AbTest
import com.taltatia.ab_test.FeatureFlag

internal sealed class ExperimentModel {
    data class FeatureFlagModel(
        val featureFlag: FeatureFlag,
        val enabled: Boolean
    ) : ExperimentModel()

    /**
     * value already holds the variable as text.
     */
    data class DynamicVariableModel(
        val abTest: AbTest,
        val value: String,
        val enabled: Boolean
    ) : ExperimentModel()
}
