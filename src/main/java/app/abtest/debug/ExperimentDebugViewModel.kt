/*
 * A store-based view model for a debug screen that lists experiment variants, lets dynamic
 * variables be edited and lets feature flags be toggled. Each edit goes through a use case, then
 * reloads the overview items into modelsState, which getModels exposes as a read-only flow.
 * processAction also reloads the items and emits a new view state, but it stores them in
 * modelsState only for Feedback.Empty. Three event handlers are registered with the base store at
 * construction.
 */
package app.abtest.debug

import abtest.debug.presentation.StartupEventHandler
import abtest.debug.presentation.UpdateDynamicVariableEventHandler
import abtest.debug.presentation.UpdateFeatureFlagEventHandler
import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app.experiments.AbTest
import app.mvi.StoreBase
import app.overview.OverviewLoader
import com.taltatia.ab_test.debug.feature_flag.domain.usecase.UpdateDynamicVariableUseCase
import com.taltatia.ab_test.debug.feature_flag.domain.usecase.UpdateFeatureFlagUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import shoppinglist.state.Action
import shoppinglist.state.Feedback
import shoppinglist.state.ViewState
import variant.VariantModel
import kotlin.coroutines.CoroutineContext

@SuppressLint("VisibleForTests")
internal class ExperimentDebugViewModel(
    private val getExperimentModelsUseCase: OverviewLoader,
    private val updateDynamicVariableUseCase: UpdateDynamicVariableUseCase,
    private val updateFeatureFlagUseCase: UpdateFeatureFlagUseCase,
    dynamicVariableViewModelDelegate: UpdateDynamicVariableEventHandler,
    featureFlagViewModelDelegate: UpdateFeatureFlagEventHandler,
    firstLoadViewModelDelegate: StartupEventHandler,
    processorDispatcher: CoroutineContext
) : StoreBase<Action, Feedback, ViewState>(processorDispatcher) {

    /**
     * Holds the latest loaded variant list and stays empty until a reload writes it.
     */
    private val modelsState = MutableStateFlow<List<VariantModel>>(emptyList())
    /**
     * Upcast so that callers of getModels cannot write to the state.
     */
    private val models = this.modelsState as Flow<List<VariantModel>>

    init {
        registerDelegate(dynamicVariableViewModelDelegate)
        registerDelegate(featureFlagViewModelDelegate)
        registerDelegate(firstLoadViewModelDelegate)
    }

    override val initialState: ViewState = ViewState.empty

    fun getModels(): Flow<List<VariantModel>> = models

    /**
     * Runs in viewModelScope, so the update is cancelled if the view model is cleared.
     */
    fun onValueChanged(experimentModel: VariantModel.DynamicVariableModel) {
        viewModelScope.launch {
            updateAbTestValue(experimentModel.abTest, experimentModel.value)
        }
    }

    private suspend fun updateAbTestValue(abTest: AbTest, newValue: String) {
        val areUpdateSuccessful = updateDynamicVariableUseCase.updateValue(
            abTest = abTest,
            value = newValue.ifEmpty {
                null
            }
        )

        // On success the list reloads; on failure processAction emits a state carrying the error
        // text, which quotes the rejected input and the test's value type.
        if (areUpdateSuccessful) {
            refreshExperiments()
        } else {
            processAction(Feedback.ShowError(
                text = "Invalid value \"$newValue\" for type ${abTest.valueType}"
            ))
        }
    }

    private fun refreshExperiments() {
        viewModelScope.launch {
            modelsState.value = getExperimentModelsUseCase.loadOverviewItems()
        }
    }

    fun onFeatureFlagToggled(experimentModel: VariantModel.FeatureFlagModel) {
        viewModelScope.launch {
            // Writes the opposite of the shown state, so a flag displayed as enabled is set to
            // false, and then the list reloads.
            updateFeatureFlagUseCase.update(experimentModel.featureFlag, !experimentModel.enabled)
            refreshExperiments()
        }
    }

    /**
     * Items are loaded fresh for every action, so the emitted state reflects the current stored
     * values.
     */
    override suspend fun processAction(action: Feedback) {
        val experiments = getExperimentModelsUseCase.loadOverviewItems()

        val nextViewState = when (action) {
            is Feedback.Empty -> {
                modelsState.value = experiments
                ViewState.ofExperiments(experiments)
            }

            is Feedback.ShowError -> {
                // This branch leaves modelsState untouched, so getModels keeps its previous list.
                ViewState.of(experiments, action.text)
            }
        }

        stateFlow.emit(nextViewState)
    }
}
