/*
 * Converts an information-center response into a result page of advertisement entries, keeping
 * only the items whose seven text fields are all present and non-empty.
 */
package api

import app.brochure9.AdvertisementInfo
import app.brochure9.ResultPage
import app.infocenter.dto.InformationCenterResponse

fun InformationCenterResponse.map(): ResultPage = mapResponse(this)


private fun mapResponse(response: InformationCenterResponse): ResultPage {
    val items = response.items
        .filter {
            // An item with any of these fields null or empty is dropped rather than mapped with
            // blanks, so the page can hold fewer entries than the response, or none.
            !it.orderer.isNullOrEmpty() &&
                !it.publisherName.isNullOrEmpty() &&
                !it.location.isNullOrEmpty() &&
                !it.type.isNullOrEmpty() &&
                !it.title.isNullOrEmpty() &&
                !it.contentId.isNullOrEmpty() &&
                !it.advertiser.isNullOrEmpty()
        }.map {
            // publisherName feeds description and type feeds contentType; orEmpty only satisfies
            // the nullable types, since the filter has already excluded null.
            AdvertisementInfo(
                description = it.publisherName.orEmpty(),
                location = it.location.orEmpty(),
                advertiser = it.advertiser.orEmpty(),
                title = it.title.orEmpty(),
                contentId = it.contentId.orEmpty(),
                orderer = it.orderer.orEmpty(),
                contentType = it.type.orEmpty()
            )
        }

    return ResultPage(items)
}
