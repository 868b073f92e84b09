/*
 * Holds one ad's unit id, placement and optional format, rank and instance as a snippet under the
 * "ad" field.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

data class AdSnippet(

    @SerializedName("unit_id")
    val unitId: String,

    val placement: String,

    val format: String? = null,

    val rank: Float? = null,

    val instance: String? = null) : Snippet(objectFieldName = OBJECT_FIELD_NAME) {

    companion object {

        const val OBJECT_FIELD_NAME = "ad"
    }
}
