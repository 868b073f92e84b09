package com.taltatia.api.global_account.data.model

import app.serialization.SerializedName

/**
 * JSON form of an account id, read from the "taltatiaAccountId" field.
 */
internal data class TaltatiaAccountIdNetworkModel(

    @SerializedName("taltatiaAccountId")
    val taltatiaAccountId: String,

)
