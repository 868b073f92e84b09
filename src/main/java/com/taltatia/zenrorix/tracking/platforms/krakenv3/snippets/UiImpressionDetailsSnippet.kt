package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

/**
 * featureName is required; position and contentId default to null, so callers may omit them.
 */
data class UiImpressionDetailsSnippet(

    /**
     * Name of the UI unit that is viewed.
     */
    @SerializedName("feature")
    val featureName: String,

    /**
     * Position attributes when interacting with a specific element
     * in a page, as example a position within a list of elements
     */
    val position: String? = null,

    @SerializedName("content_id")
    val contentId: String? = null
) : Snippet("ui_impression_details")
