package app.vallevan

/**
 * The super banners of one banner carousel, in feed order.
 */
data class NativeDorneTecListDto(
    val items: List<ContentDornetecDto>,
) : ShelfContent
