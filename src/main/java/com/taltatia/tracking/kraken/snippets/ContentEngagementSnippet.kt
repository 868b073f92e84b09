package com.taltatia.tracking.kraken.snippets

import androidx.annotation.Keep
import kraken.event.EventSnippet
import serialization.JsonKey

/**
 * Only contentType lacks a default, so it must be passed, though it may be null. contentId is the
 * only public property.
 */
data class ContentEngagementSnippet(
    @JsonKey("content_id")
    val contentId: String? = null,
    @JsonKey("content_type")
    private val contentType: String?,
    @JsonKey("advertiser_id")
    private val advertiserId: String? = null,
    @JsonKey("parent_content_id")
    private val parentContentId: String? = null,
    @JsonKey("parent_content_type")
    private val parentContentType: String? = null,
    @JsonKey("content_origin")
    private val contentOrigin: String? = null,
    @JsonKey("page_num")
    private val pageNumber: Int? = null,
    @JsonKey("search_id")
    private val searchId: String? = null,
    @JsonKey("offer_like_uuid")
    private val offerLikeUuid: String? = null,
    @JsonKey("badge_status")
    private val badgeStatus: String? = null,
    @JsonKey("read_status")
    private val readStatus: String? = null,
) : EventSnippet("content_engagement") {

    companion object

    @Keep
    fun getContentType() = contentType

    @Keep
    fun getSearchId() = searchId
}
