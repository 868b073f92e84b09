package com.taltatia.zenrorix.api.account.model

import com.google.gson.JsonElement

/**
 * A named entry in a dataset with a version string. The value is held in its JsonElement form and not
 * converted here.
 */
data class Record(
    val name: String,
    val version: String,
    val value: JsonElement
)
