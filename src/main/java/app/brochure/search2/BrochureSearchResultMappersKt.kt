/*
 * Turns a tracked wrapper around one search hit into a domain search result by copying hit fields,
 * converting ids, store location and tracking, and deriving the dynamic flag and ad format from
 * the hit.
 */
package app.brochure.search2

import ads.content.ContentWrapperWithExternalTrackingDto
import app.brochure4.toDomain
import app.brochure4.toStoreLocation
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.BrochureSearchResult
import app.brochure9.PublisherId
import app.brochure9.formatForPage

/**
 * content!! throws NullPointerException when the wrapper has none; isDynamic is true only for the
 * exact, case-sensitive type DYNAMIC, and a null placement falls back to the simpleString of
 * AdPlacement.fallback().
 */
internal fun ContentWrapperWithExternalTrackingDto<BrochureSearchResultContentDto>.toContent(): BrochureSearchResult = BrochureSearchResult(
    brochureId = BrochureId(content!!.contentId),
    page = content.page,
    priority = content.priority,
    publishedFrom = content.publishedFrom,
    distanceToClosestStore = content.distanceToClosestStore,
    storeLocation = content.storeLocation?.toStoreLocation(),
    publisherId = PublisherId(content.publisher.id),
    isDynamic = content.type == "DYNAMIC",
    dataFormatSource = (contentFormatSource),
    adFormat = formatForPage(content.page),
    externalTracking = (externalTracking.toDomain()),
    placement = AdPlacement(placement ?: AdPlacement.fallback().simpleString)
)
