/*
 * Copies a V2 offer into OfferDto field by field. Both variants drop publicationProfiles, apart
 * from the one value the second variant reads from it.
 */
package app.brochure4

internal fun OfferDtoV2.toOffer(): OfferDto = OfferDto(
    id = id,
    publisherId = publisherId,
    containers = containers,
    image = image,
    linkouts = linkouts,
    macroMessage = macroMessage,
    categories = categories,
    products = products,
    deals = deals,
    score = score,
    publisherName = publisherName
)

/**
 * Also sets validUntil to the last publication profile's endDate, or null when publicationProfiles
 * is null or empty.
 */
internal fun OfferDtoV2.toOfferWithPublicationTime(): OfferDto = OfferDto(
    id = id,
    publisherId = publisherId,
    containers = containers,
    image = image,
    linkouts = linkouts,
    macroMessage = macroMessage,
    categories = categories,
    products = products,
    deals = deals,
    score = score,
    publisherName = publisherName,
    validUntil = publicationProfiles?.lastOrNull()?.endDate
)
