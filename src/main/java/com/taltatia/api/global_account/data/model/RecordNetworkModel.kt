/*
 * One named, versioned record whose value is kept as an untyped JSON tree rather than a fixed
 * type.
 */
package com.taltatia.api.global_account.data.model

import app.serialization.SerializedName
import com.google.gson.JsonElement

internal data class RecordNetworkModel(

    @SerializedName("name")
    val name: String,

    @SerializedName("version")
    val version: String,

    @SerializedName("value")
    val value: JsonElement,

)
