/*
 * Lists the eight kinds of content item that analytics can report.
 */
package analytics

enum class OfferType {
    Offer,
    Brochure,
    Carousel,
    DynamicBrochure,
    Banner,
    CashbackOffer,
    BlogArticle,
    Story,
}
