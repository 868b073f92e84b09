package app.vallevan

/**
 * The publishers' stories of one story carousel, in feed order.
 */
data class StoriesListDto(
    val items: List<ContentStoriesDto>,
) : ShelfContent
