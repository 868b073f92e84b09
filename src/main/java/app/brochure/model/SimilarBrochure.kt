/*
 * A Parcelable brochure card that satisfies the ContentItem and Trackable contracts by forwarding
 * each inherited property to one of its own fields. Nothing is stored twice, so changing a
 * constructor field also changes what the interfaces report.
 */
package app.brochure.model

import analytics.ScreenName
import android.os.Parcelable
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.brochure9.SearchTarget
import app.tracking.model.ExternalTracking
import app.tracking5.Trackable
import kotlinx.parcelize.Parcelize
import model.ContentItem

@Parcelize
data class SimilarBrochure(
    override val favoriteType: SearchTarget,
    override val favoriteValue: String,
    val brochureId: BrochureId,
    val pageCount: Int,
    val previewImage: AdImage,
    override val title: String,
    val validity: String,
    val highlighted: Boolean,
    val publisherName: String,
    val publisherRectangleLogo: AdImage,
    val publisherSquareLogo: AdImage,
    val validityFrom: Long,
    val validityUntil: Long,
    val badge: Badge?,
    val externalTracking: ExternalTracking,
    val isDynamic: Boolean,
    val publisherId: PublisherId,
    val placement: AdPlacement,
    val format: AdFormat,
    val featureName: ScreenName,
    val distance: String = "",
    val hideHeader: Boolean = false,
    val hideValidityText: Boolean = false
) : ContentItem, Trackable, Parcelable {
    /**
     * id and owner both resolve to the same brochure string id.
     */
    override val id: String
        get() = brochureId.stringId
    override val owner: String
        get() = brochureId.stringId
    override val details: AdImage
        get() = previewImage
    override val status: Badge?
        get() = badge
    /**
     * url returns the publisher name, not a link.
     */
    override val url: String
        get() = publisherName
    /**
     * isArchived mirrors hideValidityText, so it is false unless that flag is set.
     */
    override val isArchived: Boolean
        get() = hideValidityText
    override val image: ExternalTracking
        get() = externalTracking
    override val isPinned: Boolean
        get() = highlighted
    override val slug: String
        get() = validity
    /**
     * subtitle is the distance text, which is empty by default.
     */
    override val subtitle: String
        get() = distance
    /**
     * selected reflects isDynamic.
     */
    override val selected: Boolean
        get() = isDynamic
    override val trackingInfo: AdPlacement
        get() = placement

    override fun getEvent(): AdFormat = format

    /**
     * The tracking id comes from the publisher, not the brochure, so brochures from one publisher
     * share it.
     */
    override fun getTrackingId(): String = publisherId.stringId
}
