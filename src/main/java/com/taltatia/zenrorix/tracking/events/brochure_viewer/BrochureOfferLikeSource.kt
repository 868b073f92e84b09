/*
 * Maps each place an offer can be liked from to its tracking string.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

enum class BrochureOfferLikeSource(val value: String) {
    BROCHURE_VIEWER(value = "brochure_viewer"),
    /**
     * This constant's name differs from the string it carries.
     */
    SHOPPING_LIST_SUGGESTIONS(value = "OfferBottomSheet"),
    SHELF(value = "shelf")
}
