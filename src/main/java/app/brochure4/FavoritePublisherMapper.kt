/*
 * Maps the publisher DTO to the domain FavoritePublisher, wrapping the raw id string in
 * PublisherId.
 */
package app.brochure4

import app.brochure9.FavoritePublisher
import app.brochure9.PublisherId

fun FavoritePublisherDto.toDomain(): FavoritePublisher {
    val publisherId = PublisherId(id)
    return FavoritePublisher(
        id = publisherId,
        name = name,
        type = type,
    )
}
