/*
 * Data for an offer impression tracking event: offer, brochure and publisher ids, ad format and
 * placement, screen, optional favorite and search context, and external impression tracking URLs.
 */
package tracking.event

import analytics.ScreenName
import analytics.TrackingData
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.FavoriteId
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.brochure9.SearchTarget
import app.common.UuidProvider
import app.tracking.model.ExternalImpressionTrackingUrl
import com.taltatia.common.event.TrackingEvent

/**
 * Each instance gets a fresh uuid when built, so otherwise identical events usually differ in
 * equality, while copy() keeps the uuid; position defaults to -1.
 */
data class OfferImpression(
    val offerId: OfferId,
    val favoriteId: FavoriteId? = null,
    val favoriteType: SearchTarget? = null,
    val brochureId: BrochureId,
    val publisherId: PublisherId,
    val position: Int? = -1,
    val isDynamic: Boolean? = false,
    val format: AdFormat,
    val placement: AdPlacement,
    val featureName: ScreenName,
    val searchId: String? = null,
    val newExternalTrackingUrls: List<ExternalImpressionTrackingUrl>,
    val uuid: String = UuidProvider.generateUuid()
) : TrackingEvent(), TrackingData
