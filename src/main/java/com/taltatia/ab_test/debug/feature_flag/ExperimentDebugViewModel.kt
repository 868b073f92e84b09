/*
 * Backs a debug screen that lists experiments and lets the user change them. Every load, toggle
 * and update runs in a viewModelScope coroutine, and each successful change is followed by a
 * reload so `experiments` observers receive fresh models. A click on a feature flag writes the
 * inverted value straight away. A click on a dynamic variable only emits a dialog request on
 * `viewActions`, and the edited text later comes back through `updateDynamicVariable`, which emits
 * an error action if the use case rejects it.
 */
package com.taltatia.ab_test.debug.feature_flag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltatia.ab_test.AbTest
import com.taltatia.ab_test.data.model.DynamicVariableType
import com.taltatia.ab_test.debug.feature_flag.domain.usecase.GetExperimentModelsUseCase
import com.taltatia.ab_test.debug.feature_flag.domain.usecase.UpdateDynamicVariableUseCase
import com.taltatia.ab_test.debug.feature_flag.domain.usecase.UpdateFeatureFlagUseCase
import com.taltatia.ab_test.debug.feature_flag.view.model.ExperimentModel
import com.taltatia.ab_test.debug.feature_flag.view.model.ViewAction
import com.taltatia.common.lifecycle.SingleLiveEvent

import kotlinx.coroutines.launch

internal class ExperimentDebugViewModel(
    private val getExperimentModelsUseCase: GetExperimentModelsUseCase,
    private val updateDynamicVariableUseCase: UpdateDynamicVariableUseCase,
    private val updateFeatureFlagUseCase: UpdateFeatureFlagUseCase
) : ViewModel(), ExperimentsAdapter.ItemClickListener {

    private val _experiments = MutableLiveData<List<ExperimentModel>>()
    private val _viewActions = SingleLiveEvent<ViewAction>()

    private fun updateExperiments() {
        viewModelScope.launch {
            // viewModelScope dispatches on the main thread, so assigning `value` directly is
            // allowed; observers get the new list once `run()` returns.
            _experiments.value = getExperimentModelsUseCase.run()
        }
    }

    // Every access triggers a fresh reload of the experiments.
    val experiments: LiveData<List<ExperimentModel>>
        get() {
            updateExperiments()
            return _experiments
        }

    val viewActions: LiveData<ViewAction> = _viewActions

    /**
     * Called by ExperimentsAdapter's view holders with the model of the tapped row.
     */
    override fun onItemClick(experimentModel: ExperimentModel) {
        viewModelScope.launch {
            if (experimentModel is ExperimentModel.FeatureFlagModel) {
                // Writes the inverse of the shown state: a flag displayed as enabled is stored as
                // false. The reload then runs only after that write finishes.
                updateFeatureFlagUseCase.run(experimentModel.featureFlag, !experimentModel.enabled)
                updateExperiments()
            } else if (experimentModel is ExperimentModel.DynamicVariableModel) {
                // No change is made here; the view is asked to open an editor for the variable's
                // name and current value.
                _viewActions.value = ViewAction.ShowEditDynamicVariableDialog(
                    experimentModel.abTest,
                    experimentModel.abTest.variableName,
                    experimentModel.value,
                    when (experimentModel.abTest.variableType) {
                        DynamicVariableType.String -> "apple"
                        DynamicVariableType.Integer -> "0"
                        DynamicVariableType.Boolean -> "true"
                        DynamicVariableType.Dictionary -> "{ \"key\": \"value\" }"
                    }
                )
            }
        }
    }

    fun updateDynamicVariable(abTest: AbTest, value: String) {
        viewModelScope.launch {
            // An empty input is passed as null, so clearing the field sends null rather than "".
            val success = updateDynamicVariableUseCase.run(abTest, value.ifEmpty { null })
            // On rejection the list is not reloaded, and the error text quotes the raw input and
            // the expected type.
            if (!success) {
                _viewActions.value = ViewAction.ShowError(
                    "Invalid value \"$value\" for type ${abTest.variableType}"
                )
            } else {
                updateExperiments()
            }
        }
    }
}
