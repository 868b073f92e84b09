/*
 * Describes the content a user engaged with, passed to Snippet under OBJECT_FIELD_NAME. Gson's
 * @SerializedName sets each snake_case JSON key. Every field is nullable, but only contentType has
 * no default, so callers must pass it explicitly, even as null.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

/**
 * Generates a snippet that captures the details of the currently selected
 * content.
 */
data class ContentEngagementSnippet(
    @SerializedName("content_id")
    val contentId: String? = null,
    @SerializedName("content_type")
    val contentType: String?,
    @SerializedName("advertiser_id")
    val advertiserId: String? = null,
    @SerializedName("parent_content_id")
    val parentContentId: String? = null,
    @SerializedName("parent_content_type")
    val parentContentType: String? = null,
    /** Indicates how the content was found. */
    @SerializedName("content_origin")
    val contentOrigin: String? = null,
    @SerializedName("page_num")
    val pageNumber: Int? = null,
    @SerializedName("search_id")
    val searchId: String? = null
) : Snippet(OBJECT_FIELD_NAME) {
    /**
     * Kept as a constant so other code can use the same name this class gives to Snippet.
     */
    companion object {
        const val OBJECT_FIELD_NAME = "content_engagement"
    }
}
