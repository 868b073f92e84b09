/*
 * Turns a debug-entered string into the type that the experiment declares and stores it through
 * the repository, returning whether it was stored. A single `when` on `valueType` picks how the
 * string is parsed. A null value is passed to the repository as null for every type. Parse
 * failures are logged and reported as false instead of being thrown.
 */
package com.taltatia.ab_test.debug.feature_flag.domain.usecase

import app.experiments.repository.DynamicVariablesRepository
import app.experiments.AbTest
import app.logging.Logger
import app.serialization.GsonHelper
import app.serialization.TypeToken
import app.abtest.AbTestValueType

class UpdateDynamicVariableUseCase(
    private val repository: DynamicVariablesRepository,
    private val jsonSerializer: GsonHelper
) {

    fun updateValue(abTest: AbTest, value: String?): Boolean {
        when (abTest.valueType) {
            AbTestValueType.String -> {
                repository.setString(abTest, value)
                return true
            }
            AbTestValueType.Integer -> {
                try {
                    // A null value skips parsing and is stored as null. "12" becomes 12, while
                    // "12.5" or "abc" throws and is caught below.
                    repository.setInt(abTest, value?.toInt())
                    return true
                } catch (ex: Throwable) {
                    val errorMessage = "Could not parse int: $value"
                    Logger.error(
                        ex,
                        errorMessage
                    )
                }
            }
            AbTestValueType.Boolean -> {
                // Only the exact lowercase strings match. "True" or "1" matches no branch and
                // returns false without logging.
                when (value) {
                    "true" -> {
                        repository.setBoolean(abTest, true)
                        return true
                    }
                    "false" -> {
                        repository.setBoolean(abTest, false)
                        return true
                    }
                    null -> {
                        repository.setBoolean(abTest, null)
                        return true
                    }
                }
            }
            AbTestValueType.Dictionary -> {
                try {
                    if (value == null) {
                        repository.setDictionary(abTest, null)
                    } else {
                        // The anonymous TypeToken subclass keeps the generic `Map<String, String>`
                        // type at runtime, so the deserializer knows its target despite type
                        // erasure.
                        val type = object : TypeToken<Map<String, String>>() {}.type
                        val map = jsonSerializer.fromJsonType<Map<String, String>>(value, type)
                        repository.setDictionary(abTest, map)
                    }
                    return true
                } catch (ex: Throwable) {
                    val errorMessage = "Could not parse string map: $value"
                    Logger.error(
                        ex,
                        errorMessage
                    )
                }
            }
        }
        // This is reached only by an unparsable Integer, an unmatched Boolean or a failed
        // Dictionary parse.
        return false
    }
}
