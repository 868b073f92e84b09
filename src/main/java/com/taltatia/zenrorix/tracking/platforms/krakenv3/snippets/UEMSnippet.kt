/*
 * Reports one UEM action's type, duration, cached-data flag and error flag; completed is true
 * unless the caller passes false.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

data class UEMSnippet(
    @SerializedName("action_type")
    val actionType: String,

    val duration: Long,

    @SerializedName("cached_data")
    val cachedData: Boolean,

    val completed: Boolean = true,

    val error: Boolean

): Snippet("uem")
