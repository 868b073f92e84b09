/*
 * Network form of a dataset read from JSON, with its records, the owning account id and an
 * optional last-update string.
 */
package com.taltatia.api.global_account.data.model

import app.serialization.SerializedName

internal data class DatasetNetworkModel(

    @SerializedName("name")
    val name: String,

    @SerializedName("records")
    val records: List<RecordNetworkModel>,

    @SerializedName("taltatiaAccountId")
    val taltatiaAccountId: String,

    @SerializedName("lastUpdated")
    val lastUpdated: String?,

)
