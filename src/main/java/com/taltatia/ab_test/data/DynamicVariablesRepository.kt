/*
 * Resolves dynamic variables in three layers: a local override from ABTestsSettings, then the
 * remote AbTestProvider, then the AbTest default. The setters write only the local override layer,
 * so they can force a value ahead of the provider.
 */
package com.taltatia.ab_test.data

import com.taltatia.ab_test.AbTest
import com.taltatia.settings.ABTestsSettings

class DynamicVariablesRepository(
    private val abTestsSettings: ABTestsSettings,
    private val abTestProvider: AbTestProvider
) {

    /**
     * Elvis chain order sets precedence. For example, with no override and provider null, the
     * result is abTest.default. That default must be a Boolean, or the cast throws
     * ClassCastException.
     */
    fun getBoolean(abTest: AbTest) =
        abTestsSettings.booleans[abTest.variableName] ?: abTestProvider.getBoolean(abTest.variableName) ?: abTest.default as Boolean

    fun getInt(abTest: AbTest) =
        abTestsSettings.ints[abTest.variableName] ?: abTestProvider.getInt(abTest.variableName) ?: abTest.default as Int

    fun getString(abTest: AbTest) =
        abTestsSettings.strings[abTest.variableName] ?: abTestProvider.getString(abTest.variableName) ?: abTest.default as String

    /**
     * The map cast cannot be checked at runtime, so a default of another Map type passes here and
     * fails only when its entries are used.
     */
    @Suppress("UNCHECKED_CAST")
    fun getStringMap(abTest: AbTest) =
            abTestsSettings.dictionaries[abTest.variableName] ?: abTestProvider.getStringMap(abTest.variableName) ?: abTest.default as Map<String, String>

    /**
     * The override is stored under variableName, the same key getBoolean reads first.
     */
    fun setBoolean(abTest: AbTest, value: Boolean?) {
        abTestsSettings.booleans[abTest.variableName] = value
    }

    fun setInt(abTest: AbTest, value: Int?) {
        abTestsSettings.ints[abTest.variableName] = value
    }

    fun setString(abTest: AbTest, value: String?) {
        abTestsSettings.strings[abTest.variableName] = value
    }

    fun setStringMap(abTest: AbTest, value: Map<String, String>?) {
        abTestsSettings.dictionaries[abTest.variableName] = value
    }

}
