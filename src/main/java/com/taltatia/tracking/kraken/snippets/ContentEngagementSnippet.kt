/*
 * Content engagement payload passed to EventSnippet under "content_engagement"; only contentType
 * has no default, though it may be null, and contentId is the one public property.
 */
package com.taltatia.tracking.kraken.snippets

import androidx.annotation.Keep
import kraken.event.EventSnippet
import app.serialization.SerializedName

data class ContentEngagementSnippet(
    @SerializedName("content_id")
    val contentId: String? = null,
    @SerializedName("content_type")
    private val contentType: String?,
    @SerializedName("advertiser_id")
    private val advertiserId: String? = null,
    @SerializedName("parent_content_id")
    private val parentContentId: String? = null,
    @SerializedName("parent_content_type")
    private val parentContentType: String? = null,
    @SerializedName("content_origin")
    private val contentOrigin: String? = null,
    @SerializedName("page_num")
    private val pageNumber: Int? = null,
    @SerializedName("search_id")
    private val searchId: String? = null,
    @SerializedName("offer_like_uuid")
    private val offerLikeUuid: String? = null,
    @SerializedName("badge_status")
    private val badgeStatus: String? = null,
    @SerializedName("read_status")
    private val readStatus: String? = null,
) : EventSnippet("content_engagement") {

    /**
     * Empty companion serving as a receiver for extension functions.
     */
    companion object

    @Keep
    fun getContentType() = contentType

    @Keep
    fun getSearchId() = searchId
}
