/*
 * Turns dynamic-variable edits into stored values and feedback. Each Action.DynamicVariableEdit is
 * logged, and its text goes to UpdateDynamicVariableUseCase. The use case's boolean result picks
 * the feedback: an error naming the value and the test's value type, or an empty feedback. Every
 * other action is ignored.
 */
package abtest.debug.presentation

import android.annotation.SuppressLint
import app.experiments.AbTest
import app.logging.Logger
import app.mvi.BaseViewModel
import com.taltatia.ab_test.debug.feature_flag.domain.usecase.UpdateDynamicVariableUseCase
import shoppinglist.state.Action
import shoppinglist.state.Feedback

internal class UpdateDynamicVariableEventHandler(
    private val updateDynamicVariableUseCase: UpdateDynamicVariableUseCase,
) : BaseViewModel<Action, Feedback>() {

    override suspend fun handleEvent(event: Action) {
        Logger.debug("onEvent $event")
        when (event) {
            is Action.DynamicVariableEdit -> {
                updateValue(event.abTest, event.newValue)
            }
            else -> {}
        }
    }

    // An empty input is passed on as null
    @SuppressLint("VisibleForTests")
    private fun updateValue(abTest: AbTest, newValue: String) {
        val value = newValue.ifEmpty { null }
        val isUpdated = updateDynamicVariableUseCase.updateValue(abTest, value)
        // The error quotes the raw input, so a cleared field shows as "" in the message even
        // though null was sent.
        if (isUpdated.not()) {
            emit(Feedback.ShowError("Invalid value \"$newValue\" for type ${abTest.valueType}"))
        } else {
            emit(Feedback.Empty)
        }
    }
}
