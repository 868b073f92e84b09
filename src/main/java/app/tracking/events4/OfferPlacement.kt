/*
 * Maps each place where an offer can appear or be acted on to the string sent with tracking
 * events, and fromValue turns such a string back into its constant.
 */
package app.tracking.events4

import java.util.NoSuchElementException

enum class OfferPlacement(val value: String) {
    PREMIUM_PANEL_INSIDE_BOTH_BV("brochure_viewer_premium_panel"),
    OFFERS_TAB_INSIDE_VERTICAL_BV("brochure_viewer_offer_tab"),
    PREMIUM_PANEL_ON_SHELF("shelf_premium_panel"),
    TOPIC_CAROUSEL("topic_carousel"),
    SHELF_TOPIC("shelf_topic"),

    OFFER_DETAILS("brochure_viewer_offer_details"),
    OFFER_DYNAMIC_BROCHURE_DETAILS("brochure_viewer_dynamic_offer_details"),

    OFFER_ON_BROCHURE_PAGE("brochure_viewer"),
    OFFER_ON_DYNAMIC_BROCHURE_VIEWER("brochure_viewer_dynamic"),

    OFFER_ON_FAVORITES_PAGE("favorites"),
    OFFER_ON_SHOPPING_PLANNER("shopping_planner"),

    DEEPLINK("deeplink"),

    DELETE_EXPIRED_OFFERS_BUTTON("delete_expired_offers_button"),
    DELETE_ARCHIVED_BUTTON("delete_archived_button"),
    DELETE_ALL_BUTTON("delete_all_button"),

    SEARCH_RESULTS("search_results");

    companion object {
        // Throws NoSuchElementException when no entry has the given value
        fun fromValue(name: String): OfferPlacement {
            // Scans the constants in declaration order with an exact, case-sensitive match; every
            // value here is distinct, so at most one constant can match.
            return entries.first { it.value == name }
        }
    }
}
