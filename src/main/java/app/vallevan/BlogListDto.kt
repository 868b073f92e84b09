package app.vallevan

/**
 * The blog articles of one blog carousel, in the order the feed sent them.
 */
data class BlogListDto(
    val items: List<ContentBlogDto>,
) : ShelfContent
