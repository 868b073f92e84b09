/*
 * Maps each source constant to the fixed string held in its value.
 */
package com.taltatia.zenrorix.shoppinglist.tracking.events

enum class ShoppingListItemAddedFromOfferSource(val value : String) {
    OFFER_DETAILS("brochure_viewer_offer_details"),
    OFFER_ON_SHOPPING_PLANNER("shopping_planner")
}
