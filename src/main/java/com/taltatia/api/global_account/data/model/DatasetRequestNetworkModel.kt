/*
 * Dataset request body holding only name and records, with no account id or timestamp.
 */
package com.taltatia.api.global_account.data.model

import app.serialization.SerializedName

internal data class DatasetRequestNetworkModel(

    @SerializedName("name")
    val name: String,

    @SerializedName("records")
    val records: List<RecordNetworkModel>,

)
