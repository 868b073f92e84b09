package app.infocenter.dto

import E4.j_2

/**
 * Every field is nullable, so callers must handle any of them being absent.
 */
data class InformationCenterItemDto(
    @j_2("contentId") val contentId: String?,
    @j_2("publisherName") val publisherName: String?,
    @j_2("type") val type: String?,
    @j_2("title") val title: String?,
    @j_2("advertiser") val advertiser: String?,
    @j_2("orderer") val orderer: String?,
    @j_2("location") val location: String?,
)
