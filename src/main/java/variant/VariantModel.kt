/*
 * Gives feature flags and A/B test variables one sealed type, so a when over VariantModel needs
 * only these two cases.
 */
package variant

import app.experiments.AbTest
import app.experiments.FeatureFlag

sealed class VariantModel {

	data class FeatureFlagModel(val featureFlag: FeatureFlag, val enabled: Boolean) : VariantModel()

	data class DynamicVariableModel(val abTest: AbTest, val name: String? = null, val value: String, val hint: String? = null, val enabled: Boolean) : VariantModel()
}
