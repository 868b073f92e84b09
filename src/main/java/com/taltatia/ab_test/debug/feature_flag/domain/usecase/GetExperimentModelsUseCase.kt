/*
 * Collects the entries for the experiment debug list on the injected IO context. Feature flags,
 * except Test, carry their debug-provider state. AB tests, except any whose name contains "Test",
 * carry whether settings hold an entry for their variable, plus the repository's current value as
 * text. Flags come first, then AB tests, each group in enum declaration order.
 */
package com.taltatia.ab_test.debug.feature_flag.domain.usecase

import com.taltatia.ab_test.AbTest
import com.taltatia.ab_test.FeatureFlag
import com.taltatia.ab_test.data.DynamicVariablesRepository
import com.taltatia.ab_test.data.FeatureFlagDebugProvider
import com.taltatia.ab_test.data.model.DynamicVariableType
import com.taltatia.ab_test.debug.feature_flag.view.model.ExperimentModel
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.settings.ABTestsSettings
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class GetExperimentModelsUseCase(
    private val featureFlagDebugProvider: FeatureFlagDebugProvider,
    private val dynamicVariablesRepository: DynamicVariablesRepository,
    private val abTestsSettings: ABTestsSettings,
    private val jsonSerializer: JsonSerializer,
    private val ioDispatcher: CoroutineContext
) {
    /**
     * withContext does the provider, settings and repository reads on ioDispatcher, then hands the
     * combined list back to the caller.
     */
    suspend fun run() = withContext(ioDispatcher) {
        // A null from the debug provider is shown as disabled.
        val featureFlags: List<ExperimentModel> = FeatureFlag.values()
            .filter { it != FeatureFlag.Test }
            .map { featureFlag ->
                ExperimentModel.FeatureFlagModel(
                    featureFlag = featureFlag,
                    enabled = featureFlagDebugProvider.get(featureFlag) ?: false
                )
            }

        // The name check is a case-sensitive substring match, so any AB test with "Test" anywhere
        // in its name is hidden, not just one named Test.
        val abTests: List<ExperimentModel> = AbTest.values()
            .filterNot { it.name.contains("Test") }
            .map { abTest ->
                val enabled = when (abTest.variableType) {
                    // Enabled only tells whether this type's settings map has a key for the
                    // variable name, so a stored false or empty value still counts as enabled.
                    DynamicVariableType.String -> abTestsSettings.strings[abTest.variableName] != null
                    DynamicVariableType.Integer -> abTestsSettings.ints[abTest.variableName] != null
                    DynamicVariableType.Boolean -> abTestsSettings.booleans[abTest.variableName] != null
                    DynamicVariableType.Dictionary -> abTestsSettings.dictionaries[abTest.variableName] != null
                }
                // The value becomes display text, for example an int 3 becomes "3", and
                // dictionaries go through the JSON serializer.
                val value = when (abTest.variableType) {
                    DynamicVariableType.String -> dynamicVariablesRepository.getString(abTest)
                    DynamicVariableType.Integer -> dynamicVariablesRepository.getInt(abTest).toString()
                    DynamicVariableType.Boolean -> dynamicVariablesRepository.getBoolean(abTest).toString()
                    DynamicVariableType.Dictionary -> dynamicVariablesRepository.getStringMap(abTest)
                        .let { jsonSerializer.toJson(it) }
                }
                ExperimentModel.DynamicVariableModel(
                    abTest = abTest,
                    value = value,
                    enabled = enabled
                )
            }

        featureFlags + abTests
    }
}
