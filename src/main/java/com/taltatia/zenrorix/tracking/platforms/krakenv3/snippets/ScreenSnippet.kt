/*
 * Names a screen, with an optional uuid, source and source uuid; Gson writes sourceUuid as
 * source_uuid.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

data class ScreenSnippet(
    val name: String,
    val uuid: String? = null,
    val source : String? = null,
    @SerializedName("source_uuid")
    val sourceUuid: String? = null,
) : Snippet("screen")
