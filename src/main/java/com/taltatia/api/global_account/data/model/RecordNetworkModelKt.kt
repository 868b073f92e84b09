/*
 * Flattens a network record into a map under the same keys that toData reads back.
 */
@file:JvmName("RecordNetworkModelKt")

package com.taltatia.api.global_account.data.model

@JvmName("toDomain")
internal fun RecordNetworkModel.toDomain(): Map<String, Any> {
    return mapOf(
        "name" to name,
        "version" to version,
        "value" to value
    )
}
