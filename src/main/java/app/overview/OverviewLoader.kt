/*
 * Builds a list of display models for feature flags and A/B test variables, running on the
 * supplied IO context. Feature flags come first, each marked enabled from its debug override. The
 * A/B tests follow, each with an enabled flag, its current value rendered as a string, and an
 * example hint chosen by its value type. Test entries are left out of both groups.
 */
package app.overview

import android.annotation.SuppressLint
import app.abtest.AbTestValueType
import app.experiments.repository.DynamicVariablesRepository
import app.experiments.AbTest
import app.experiments.FeatureFlag
import app.serialization.GsonHelper
import app.settings.AbTestsSettings
import experiments.FeatureFlagDebugOverrides
import kotlinx.coroutines.withContext
import variant.VariantModel
import kotlin.coroutines.CoroutineContext

class OverviewLoader(
    private val featureFlagDebugProvider: FeatureFlagDebugOverrides,
    private val dynamicVariablesRepository: DynamicVariablesRepository,
    private val abTestsSettings: AbTestsSettings,
    private val jsonSerializer: GsonHelper,
    private val ioDispatcher: CoroutineContext,
) {

    @SuppressLint("VisibleForTests")
    suspend fun loadOverviewItems(): List<VariantModel> = withContext(ioDispatcher) {
        // Only the exact FeatureFlag.Test entry is dropped. A missing override (null) counts as
        // disabled.
        val featureFlagModels: List<VariantModel> = FeatureFlag.entries
            .filter { it != FeatureFlag.Test }
            .map { featureFlag: FeatureFlag ->
                VariantModel.FeatureFlagModel(
                    featureFlag = featureFlag,
                    enabled = featureFlagDebugProvider.getOverride(featureFlag) ?: false
                )
            }

        // This skips any AbTest whose name contains Test anywhere, which is a looser filter than
        // the exact match used for feature flags.
        val dynamicVariablesModels: List<VariantModel> = AbTest.entries
            .filter { !it.name.contains("Test") }
            .map { abTests: AbTest ->
                VariantModel.DynamicVariableModel(
                    abTest = abTests,
                    enabled = when (abTests.valueType) {
                        // Enabled means that the settings map for the test's type holds a value
                        // under its key. It does not mean the value itself is true.
                        AbTestValueType.String -> abTestsSettings.strings[abTests.key] != null
                        AbTestValueType.Integer -> abTestsSettings.ints[abTests.key] != null
                        AbTestValueType.Boolean -> abTestsSettings.booleans[abTests.key] != null
                        AbTestValueType.Dictionary -> abTestsSettings.dictionaries[abTests.key] != null
                    },
                    value = when (abTests.valueType) {
                        // The value is read from the repository, not from the settings. Integers
                        // and booleans go through toString, and dictionaries are serialized to
                        // JSON.
                        AbTestValueType.String -> dynamicVariablesRepository.getString(abTests)
                        AbTestValueType.Integer -> dynamicVariablesRepository.getInteger(abTests)
                            .toString()

                        AbTestValueType.Boolean -> dynamicVariablesRepository.getBoolean(abTests)
                            .toString()

                        AbTestValueType.Dictionary -> jsonSerializer.toJson(
                            dynamicVariablesRepository.getDictionary(
                                abTests
                            )
                        )
                    },
                    hint = when (abTests.valueType) {
                        // Hints are fixed sample inputs in each value type's expected format.
                        AbTestValueType.String -> """apple"""
                        AbTestValueType.Integer -> """0"""
                        AbTestValueType.Boolean -> """true"""
                        AbTestValueType.Dictionary -> """{ "key": "value" }"""
                    },
                )
            }

        (featureFlagModels + dynamicVariablesModels)
    }
}
