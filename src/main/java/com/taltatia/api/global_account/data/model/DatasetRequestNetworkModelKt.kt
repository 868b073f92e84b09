/*
 * Converts a domain dataset into its request body by rebuilding each record map as a network
 * record.
 */
@file:JvmName("DatasetRequestNetworkModelKt")

package com.taltatia.api.global_account.data.model

import com.taltatia.api.global_account.domain.model.Dataset
import com.taltatia.data.serializer.json.JsonSerializer
import com.google.gson.JsonElement

@JvmName("toData")
internal fun Dataset.toData(jsonSerializer: JsonSerializer): DatasetRequestNetworkModel {
    return DatasetRequestNetworkModel(
        name = name,
        records = records.map {
            // Each record map must hold String "name" and "version" and a non-null "value";
            // otherwise the cast or !! throws.
            RecordNetworkModel(
                name = it["name"] as String,
                version = it["version"] as String,
                value = jsonSerializer.toJsonTree(it["value"]!!) as JsonElement
            )
        },
    )
}
