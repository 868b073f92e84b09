/*
 * Builds a Publisher from the aliased publisher DTO: it wraps id in PublisherId, copies name and
 * type, and sets both logos to the placeholder resource.
 */
package app.catalog.dto

import app.brochure9.AdImage
import app.brochure9.Publisher
import app.brochure9.PublisherId
import app.brochure4.FavoritePublisherDto as InfiniteScrollVariantDView
import app.di.Placeholders

fun InfiniteScrollVariantDView.toPublisherModel(): Publisher =
    Publisher(
        id = PublisherId(id),
        rectangleLogo = AdImage.Resource(resourceId = Placeholders.placeholder),
        squareLogo = AdImage.Resource(resourceId = Placeholders.placeholder),
        name = name,
        type = type,
    )
