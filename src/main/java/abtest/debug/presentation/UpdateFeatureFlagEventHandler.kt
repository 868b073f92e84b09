/*
 * Toggles a feature flag on click. It asks UpdateFeatureFlagUseCase to store the opposite of the
 * model's current enabled value, then emits an empty feedback. Other actions are ignored.
 */
package abtest.debug.presentation

import app.mvi.BaseViewModel
import com.taltatia.ab_test.debug.feature_flag.domain.usecase.UpdateFeatureFlagUseCase
import shoppinglist.state.Action
import shoppinglist.state.Feedback

internal class UpdateFeatureFlagEventHandler(
    private val updateFeatureFlagUseCase: UpdateFeatureFlagUseCase,
) : BaseViewModel<Action, Feedback>() {

    override suspend fun handleEvent(event: Action) {
        when (event) {
            is Action.FeatureFlagClick -> {
                // For example, a model with enabled = true is written as false.
                updateFeatureFlagUseCase.update(
                    event.featureFlagModel.featureFlag,
                    !event.featureFlagModel.enabled
                )
                emit(Feedback.Empty)
            }
            else -> {}
        }
    }
}
