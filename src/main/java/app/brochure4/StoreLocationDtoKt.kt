/*
 * Copies id, lat and lng into a StoreLocation search result.
 */
package app.brochure4

import app.brochure9.BrochureSearchResult

internal fun StoreLocationDto.toStoreLocation() = BrochureSearchResult.StoreLocation(
    id = id, lat = lat, lng = lng
)
