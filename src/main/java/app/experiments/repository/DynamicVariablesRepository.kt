/*
 * Resolves A/B test dynamic variables by type and lets the debug screen store overrides per type.
 * Each getter checks the override map of its type, then the experiment client, then the test's
 * default. Each setter writes only the map of its own type.
 */
package app.experiments.repository

import app.experiments.AbTest
import com.taltatia.settings.ABTestsSettings
import experiments.ExperimentClient

/**
 * Reads an A/B test's dynamic variable: a local override from the debug screen first, then the
 * experiment client's value, then the test's default. Setting null clears the override.
 */
class DynamicVariablesRepository(
    private val abTestsSettings: ABTestsSettings,
    private val experimentClient: ExperimentClient
) {

    /**
     * The default is cast to the getter's type, so a test must be read with the getter that
     * matches its valueType. For example, getString on a test whose default is 0 throws
     * ClassCastException once neither source gives a value.
     */
    fun getString(abTest: AbTest): String =
        abTestsSettings.strings[abTest.key] ?: experimentClient.getStringVariable(abTest.key) ?: abTest.default as String

    fun getInteger(abTest: AbTest): Int =
        abTestsSettings.ints[abTest.key] ?: experimentClient.getIntegerVariable(abTest.key) ?: abTest.default as Int

    fun getBoolean(abTest: AbTest): Boolean =
        abTestsSettings.booleans[abTest.key] ?: experimentClient.getBooleanVariable(abTest.key) ?: abTest.default as Boolean

    @Suppress("UNCHECKED_CAST")
    fun getDictionary(abTest: AbTest): Map<String, String> =
        abTestsSettings.dictionaries[abTest.key] ?: experimentClient.getAllVariables(abTest.key) ?: abTest.default as Map<String, String>

    fun setString(abTest: AbTest, value: String?) {
        abTestsSettings.strings[abTest.key] = value
    }

    fun setInt(abTest: AbTest, value: Int?) {
        abTestsSettings.ints[abTest.key] = value
    }

    fun setBoolean(abTest: AbTest, value: Boolean?) {
        abTestsSettings.booleans[abTest.key] = value
    }

    fun setDictionary(abTest: AbTest, value: Map<String, String>?) {
        abTestsSettings.dictionaries[abTest.key] = value
    }
}
