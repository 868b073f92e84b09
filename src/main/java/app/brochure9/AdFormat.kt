/*
 * Enumerates six ad formats; simpleString maps each one to a key string.
 */
package app.brochure9

enum class AdFormat {
    BrochureCardCover,

    BrochureCardPage,

    LastPageDisplay,

    PremiumBrochureCard,

    OfferCard,

    OfferSuggestion,
}
