/*
 * Holds an optional Dornetec id and type, serialized by Gson under snake_case keys.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

data class DornetecSnippet(

    @SerializedName("dornetec_id")
    val dornetecId: String? = null,

    @SerializedName("dornetec_type")
    val dornetecType: String?

) : Snippet("dornetec") {

    companion object {
        /**
         * Matches the name passed to Snippet.
         */
        const val OBJECT_FIELD_NAME = "dornetec"
    }

}
