/*
 * Maps each offer type to its tracking string; the when has no else, so any new constant must be
 * added here.
 */
package analytics

import analytics.OfferType.*

fun OfferType.krakenString(): String {
    return when (this) {
        Offer -> "offer"
        Brochure -> "brochure"
        Carousel -> "carousel"
        DynamicBrochure -> "dynamic"
        Banner -> "banner"
        CashbackOffer -> "cashback_offer"
        // Reuses the blog-article screen name's string, so both always match.
        BlogArticle -> ScreenName.BlogArticle.krakenString()
        Story -> "story"
    }
}
