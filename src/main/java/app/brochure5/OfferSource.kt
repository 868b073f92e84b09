/*
 * Gives BrochureOfferClippingChanged its two possible source values, each with a private label.
 */
package app.brochure5

internal enum class OfferSource(
    private val label: String,
) {
    BROCHURE("Brochure"),
    OFFER_DETAILS("SIODetails")
}
