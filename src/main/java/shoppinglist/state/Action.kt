package shoppinglist.state

import app.experiments.AbTest
import variant.VariantModel

/**
 * Represents all the possible actions that can be triggered.
 */
internal sealed class Action {
    /**
     * Carries the experiment and the raw text entered as its new value.
     */
    data class DynamicVariableEdit(
        val abTest: AbTest,
        val newValue: String
    ) : Action()

    data class FeatureFlagClick(val featureFlagModel: VariantModel.FeatureFlagModel) : Action()
}
