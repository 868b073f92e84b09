/*
 * Gathers everything about one brochure: its title, validity text and range, publisher details,
 * read state, its pages and its external click-tracking URLs. It satisfies Favoritable through
 * favoriteType and favoriteValue, and it is not Parcelable, unlike its page models.
 */
package app.brochure.model

import app.brochure9.AdImage
import app.brochure9.BrochureId
import app.brochure9.Favoritable
import app.brochure9.PublisherId
import app.brochure9.SearchTarget
import app.tracking.model.ExternalClickTrackingUrl
import java.time.LocalDateTime

/**
 * This only silences the lint rule that flags long constructor parameter lists.
 */
@Suppress("LongParameterList")
data class BrochureViewModel(
    val id: BrochureId,
    val title: String,
    val validity: String,
    val validityFrom: Long,
    val validityUntil: Long,
    override val favoriteType: SearchTarget,
    override val favoriteValue: String,
    val publisherId: PublisherId,
    val publisherName: String,
    val publisherLogo: AdImage,
    val isRead: Boolean?,
    val type: String,
    val showPremium: Boolean,
    val pages: List<BrochurePageViewModel>,
    val publishedUntil: LocalDateTime?,
    val hideValidityText: Boolean,
    val externalClickTrackingUrls: List<ExternalClickTrackingUrl>,
) : Favoritable
