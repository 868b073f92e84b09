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
    override val brochureId: BrochureId,
    val pageCount: Int,
    override val previewImage: AdImage,
    override val title: String,
    override val validity: String,
    val highlighted: Boolean,
    override val publisherName: String,
    val publisherRectangleLogo: AdImage,
    val publisherSquareLogo: AdImage,
    override val validityFrom: Long,
    override val validityUntil: Long,
    override val badge: Badge?,
    override val externalTracking: ExternalTracking,
    override val isDynamic: Boolean,
    override val publisherId: PublisherId,
    override val placement: AdPlacement,
    override val format: AdFormat,
    override val featureName: ScreenName,
    override val distance: String = "",
    override val hideHeader: Boolean = false,
    override val hideValidityText: Boolean = false
) : ContentItem, Trackable, Parcelable
