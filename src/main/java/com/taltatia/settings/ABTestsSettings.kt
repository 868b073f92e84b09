package com.taltatia.settings

import com.taltatia.settings.storage.SettingsStorageBackend
import org.json.JSONObject

/** Read every key of this JSONObject into a string-string map */
fun JSONObject.toMap(): Map<String, String> {
    // An empty object yields an empty map.
    val map = mutableMapOf<String, String>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val value = getString(key)
        map[key] = value
    }

    return map
}

/**
 * Debug overrides of A/B test variables, one key per variable name in the "ab_tests" storage.
 * A null value means no override; storing null removes the key.
 */
class ABTestsSettings(abTestsStorageBackend: SettingsStorageBackend) {
    val strings = ABTestsStringsBackend(abTestsStorageBackend)
    val booleans = ABTestsBooleansBackend(abTestsStorageBackend)
    val ints = ABTestsIntsBackend(abTestsStorageBackend)
    val dictionaries = ABTestsDictionariesBackend(abTestsStorageBackend)
}

class ABTestsBooleansBackend(private val abTestsStorageBackend: SettingsStorageBackend) {
    operator fun get(key: String): Boolean? =
        // A key stored under another type reads as no override.
        if (key in abTestsStorageBackend) runCatching { abTestsStorageBackend.readBoolean(key, false) }.getOrNull() else null

    operator fun set(key: String, value: Boolean?) {
        if (value == null) abTestsStorageBackend.delete(key) else abTestsStorageBackend.saveBoolean(key, value)
    }
}

class ABTestsIntsBackend(private val abTestsStorageBackend: SettingsStorageBackend) {
    operator fun get(key: String): Int? =
        if (key in abTestsStorageBackend) runCatching { abTestsStorageBackend.readInt(key, 0) }.getOrNull() else null

    operator fun set(key: String, value: Int?) {
        if (value == null) abTestsStorageBackend.delete(key) else abTestsStorageBackend.saveInt(key, value)
    }
}

/** A dictionary is kept as one JSON object string under the variable name. */
class ABTestsDictionariesBackend(private val abTestsStorageBackend: SettingsStorageBackend) {
    operator fun get(key: String): Map<String, String>? {
        val json = runCatching { abTestsStorageBackend.readString(key, null) }.getOrNull() ?: return null
        return runCatching { JSONObject(json).toMap() }.getOrNull()
    }

    operator fun set(key: String, value: Map<String, String>?) {
        if (value == null) abTestsStorageBackend.delete(key) else abTestsStorageBackend.saveString(key, JSONObject(value).toString())
    }
}
