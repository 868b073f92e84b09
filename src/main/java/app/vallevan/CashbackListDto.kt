package app.vallevan

/**
 * The cashback offers of one cashback carousel, in feed order.
 */
data class CashbackListDto(
    val items: List<ContentCashbackOfferDto>,
) : ShelfContent
