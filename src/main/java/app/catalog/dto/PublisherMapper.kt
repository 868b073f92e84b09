package app.catalog.dto

import app.brochure9.AdImage
import app.brochure9.Publisher
import app.brochure9.PublisherId
import di.PlaceholderResources

/**
 * The view carries no logos, so both logo slots use the placeholder resource.
 */
fun InfiniteScrollVariantDView.toPublisherModel(): Publisher =
    Publisher(
        id = PublisherId(id.raw),
        rectangleLogo = AdImage.Resource(resId = PlaceholderResources.logoPlaceholder),
        squareLogo = AdImage.Resource(resId = PlaceholderResources.logoPlaceholder),
        name = name,
        type = type,
    )
