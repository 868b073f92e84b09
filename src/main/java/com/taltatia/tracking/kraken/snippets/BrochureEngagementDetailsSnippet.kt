/*
 * Holds the details of a brochure engagement event, passed to EventSnippet under
 * "brochure_engagement_details", with each field tied to a @SerializedName key. It is a plain
 * class rather than a data class because pageNum is an IntArray, so equals, hashCode and toString
 * are written by hand to treat the array by its content. These three methods cover the same
 * fifteen fields and must be changed together when a field is added or removed. Only engagementId,
 * pageNum, brochureId and brochureType are required; every other field defaults to null.
 */
package com.taltatia.tracking.kraken.snippets

import androidx.annotation.Keep
import kraken.event.EventSnippet
import java.util.Arrays
import app.serialization.SerializedName

class BrochureEngagementDetailsSnippet(
    @SerializedName("engagement_id")
    private val engagementId: String,
    @SerializedName("interaction_type")
    private val interactionType: String? = null,
    @SerializedName("page_num")
    private val pageNum: IntArray,
    @SerializedName("offer_id")
    private val offerId: String? = null,
    @SerializedName("brochure_id")
    private val brochureId: String,
    @SerializedName("brochure_type")
    private val brochureType: String,
    @SerializedName("view_mode")
    private val viewMode: String? = null,
    @SerializedName("linkout_id")
    private val linkoutId: String? = null,
    @SerializedName("publisher_id")
    private val publisherId: String? = null,
    @SerializedName("product_id")
    private val productId: String? = null,
    @SerializedName("search_id")
    private val searchId: String? = null,
    @SerializedName("page_view_uuid")
    private val pageViewUuid: String? = null,
    @SerializedName("notification_id")
    private val notificationId: String? = null,
    @SerializedName("badge_status")
    private val badgeStatus: String? = null,
    @SerializedName("read_status")
    private val readStatus: String? = null,
) : EventSnippet("brochure_engagement_details") {

    /**
     * Empty companion, giving the class a Companion receiver for extension functions.
     */
    companion object

    fun getBrochureId(): String = brochureId

    @Keep
    fun getEngagementId(): String = engagementId

    /**
     * Kept from shrinking like getEngagementId; returns null when no interaction type was given.
     */
    @Keep
    fun getInteractionType(): String? = interactionType

    /**
     * Identity shortcut first, then a type check; since the class is final, only another
     * BrochureEngagementDetailsSnippet can match, and every one of its fields must then be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrochureEngagementDetailsSnippet) return false

        if (engagementId != other.engagementId) return false
        if (interactionType != other.interactionType) return false
        // pageNum is compared by content
        if (!pageNum.contentEquals(other.pageNum)) return false
        if (offerId != other.offerId) return false
        if (brochureId != other.brochureId) return false
        if (brochureType != other.brochureType) return false
        if (viewMode != other.viewMode) return false
        if (linkoutId != other.linkoutId) return false
        if (publisherId != other.publisherId) return false
        if (productId != other.productId) return false
        if (searchId != other.searchId) return false
        if (pageViewUuid != other.pageViewUuid) return false
        if (notificationId != other.notificationId) return false
        if (badgeStatus != other.badgeStatus) return false
        if (readStatus != other.readStatus) return false

        return true
    }

    /**
     * Folds each field in with the usual multiply-by-31 scheme, a null field adding 0; for example
     * two snippets built with separate intArrayOf(1, 2) arrays and otherwise equal fields get the
     * same hash, matching equals.
     */
    override fun hashCode(): Int {
        var result = engagementId.hashCode()
        result = 31 * result + (interactionType?.hashCode() ?: 0)
        result = 31 * result + pageNum.contentHashCode()
        result = 31 * result + (offerId?.hashCode() ?: 0)
        result = 31 * result + brochureId.hashCode()
        result = 31 * result + brochureType.hashCode()
        result = 31 * result + (viewMode?.hashCode() ?: 0)
        result = 31 * result + (linkoutId?.hashCode() ?: 0)
        result = 31 * result + (publisherId?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (searchId?.hashCode() ?: 0)
        result = 31 * result + (pageViewUuid?.hashCode() ?: 0)
        result = 31 * result + (notificationId?.hashCode() ?: 0)
        result = 31 * result + (badgeStatus?.hashCode() ?: 0)
        result = 31 * result + (readStatus?.hashCode() ?: 0)
        return result
    }

    /**
     * Arrays.toString prints pageNum as [1, 2] instead of the array's identity string.
     */
    override fun toString(): String =
        "BrochureEngagementDetailsSnippet(engagementId=" + engagementId + ", interactionType=" + interactionType +
            ", pageNum=" + Arrays.toString(pageNum) + ", offerId=" + offerId + ", brochureId=" + brochureId +
            ", brochureType=" + brochureType + ", viewMode=" + viewMode + ", linkoutId=" + linkoutId +
            ", publisherId=" + publisherId + ", productId=" + productId + ", searchId=" + searchId +
            ", pageViewUuid=" + pageViewUuid + ", notificationId=" + notificationId + ", badgeStatus=" +
            badgeStatus + ", readStatus=" + readStatus + ")"
}
