package app.brochure9

/**
 * Retrieve the appropriate ad card format for the given page number.
 */
fun formatForPage(pageNumber: Int): AdFormat {
    // Any page number below 1, including 0 and negatives, counts as the cover; every other number
    // is a page.
    return if (pageNumber < 1) {
        AdFormat.BrochureCardCover
    } else {
        AdFormat.BrochureCardPage
    }
}

/**
 * Translate the format to its simple string equivalent.
 */
fun AdFormat.simpleString(): String = when (this) {
    AdFormat.BrochureCardCover -> "ad_format__brochure_card_cover"
    AdFormat.BrochureCardPage -> "ad_format__brochure_card_page"
    AdFormat.LastPageDisplay -> "ad_format__last_page_display"
    // This key reads "brochure_premium" rather than following the enum name.
    AdFormat.PremiumBrochureCard -> "ad_format__brochure_premium"
    AdFormat.OfferCard -> "ad_format__offer_card"
    AdFormat.OfferSuggestion -> "ad_format__offer_suggestion"
}
