package com.taltatia.zenrorix.shoppinglist.tracking.events

/**
 * Where an offer was added to or deleted from the shopping list; [value] is the tracked source
 * name (the same names as app.tracking.events4.OfferPlacement).
 */
enum class ShoppingListOfferEventSource(val value: String) {
    OFFER_ON_BROCHURE_PAGE("brochure_viewer"),
    OFFER_DETAILS("brochure_viewer_offer_details"),
    PREMIUM_PANEL_INSIDE_BV("brochure_viewer_premium_panel"),
    PREMIUM_PANEL_ON_SHELF("shelf_premium_panel"),
    SHELF_TOPIC("shelf_topic"),
    OFFER_ON_SHOPPING_PLANNER("shopping_planner"),
    SEARCH_RESULTS("search_results"),
    DELETE_EXPIRED_OFFERS_BUTTON("delete_expired_offers_button"),
    DELETE_ARCHIVED_BUTTON("delete_archived_button"),
    DELETE_ALL_BUTTON("delete_all_button"),
}
