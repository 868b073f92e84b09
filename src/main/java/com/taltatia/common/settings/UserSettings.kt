/*
 * Contract for reading a boolean setting looked up by string key.
 */
package com.taltatia.common.settings

interface UserSettings {
    fun readBooleanValue(key: String): Boolean
}
