/*
 * Builds dataset records as name, version and value maps, and reads a record's value back by
 * converting it to a requested class through one shared JSON serializer.
 */
@file:JvmName("DatasetKt")

package com.taltatia.api.global_account.domain.model

import com.taltatia.data.serializer.json.JsonSerializer

private val jsonSerializer = JsonSerializer()

fun createDatasetRecord(name: String, version: String, value: Any): Map<String, Any> = mapOf(
    "name" to name,
    "version" to version,
    "value" to value
)

@Suppress("UNCHECKED_CAST")
fun <T : Any> Dataset.getValue(name: String, version: String, type: Class<T>): T? {
    // The first record matching both name and version with a non-null value wins, and no match
    // returns null.
    return this.records
        .firstOrNull { it["name"] == name && it["version"] == version && it["value"] != null }
        ?.let { values -> jsonSerializer.map(values["value"]!!, type) }
}
