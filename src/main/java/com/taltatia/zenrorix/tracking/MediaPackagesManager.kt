/*
 * Holds the strings for ad formats and placements, with small lookups over them. Brochure formats
 * come in three kinds: premium, card cover and card page. The two card formats are private, so
 * callers reach them only through adFormatBy, brochureAdFormat and the String extensions below.
 * searchPlacement turns a search type into a placement, and the extensions supply a default format
 * when none was given.
 */
package com.taltatia.zenrorix.tracking

object MediaPackagesManager {
    const val AD_FORMAT_OFFER_SUGGESTION = "ad_format__offer_suggestion"
    const val AD_FORMAT_OFFER_CARD = "ad_format__offer_card"
    const val AD_FORMAT_BROCHURE_PREMIUM = "ad_format__brochure_premium"
    private const val AD_FORMAT_BROCHURE_CARD_PAGE = "ad_format__brochure_card_page"
    private const val AD_FORMAT_BROCHURE_CARD = "ad_format__brochure_card_cover"
    const val PLACEMENT_CATEGORIES = "ad_placement__shelf_sector"
    const val PLACEMENT_SHELF_POPULAR = "ad_placement__shelf_sort_managed"
    const val PLACEMENT_SEARCH_RESULTS = "ad_placement__search_results_product"
    const val PLACEMENT_NEXT_BROCHURE_BUTTON = "ad_placement__next_brochure_button"
    const val PLACEMENT_NEXT_BROCHURE_SCROLL = "ad_placement__next_brochure_scroll"
    const val PLACEMENT_SEARCH_RESULTS_OFFER = "ad_placement__search_results_offer"
    const val PLACEMENT_OFFERS_IN_BROCHURE_VIEWER = "ad_placement__bv_brochure_page"
    const val PLACEMENT_ONBOARDING_BROCHURE = "ad_placement__onboarding_brochure"
    const val PLACEMENT_TOPIC_SHELF = "ad_placement__shelf_topic"
    const val PLACEMENT_THEMED_SHELF = "ad_placement__themed_shelf"
    const val PLACEMENT_STORE_FINDER = "ad_placement__store_finder"
    const val PLACEMENT_SHOPPING_PLANNER = "ad_placement__shopping_planner"
    const val PLACEMENT_SHOPPING_PLANNER_SEARCH = "ad_placement__shopping_planner_search_results_brochure"
    const val PLACEMENT_SP_SEARCH_RESULTS = "ad_placement__shopping_planner_search_results"
    const val PLACEMENT_SHOPPING_PLANNER_SEARCH_RESULTS_OFFER = "ad_placement__shopping_planner_search_results_offer"
    const val PLACEMENT_SHOPPING_PLANNER_OFFER_CAROUSEL = "ad_placement__shopping_planner_offer_carousel"
    const val PLACEMENT_SP_SUGGESTIONS = "ad_placement__shopping_planner_suggestions"
    const val PLACEMENT_DIRECT_URL = "ad_placement__direct_url"
    const val PLACEMENT_DBC = "ad_placement__dbc"
    const val PLACEMENT_BV_LAST_PAGE = "ad_placement__last_page_display"
    const val PLACEMENT_BV_PREMIUM_PANEL = "ad_placement__bv_premium_panel"
    const val PLACEMENT_FAVORITES_MULTI_PUSH = "ad_placement__landing_page_favorites"
    const val PLACEMENT_FAVORITES = "ad_placement__favorites"
    const val PLACEMENT_PUSH_FAVORITE = "ad_placement__push_favorite"
    const val PLACEMENT_LANDING_PAGE_GEOFENCE = "ad_placement__landing_page_geofence"
    /**
     * Holds the same string as PLACEMENT_LANDING_PAGE_GEOFENCE, so the two report identically.
     */
    const val PLACEMENT_GEOFENCE_MULTI_PUSH = "ad_placement__landing_page_geofence"
    const val PLACEMENT_SUPER_BANNER = "ad_placement__super_banner"

    /**
     * Exact, case-sensitive match on the premium format. adFormatBy(true) returns a string for
     * which this gives true, and adFormatBy(false) returns the card cover, for which it gives
     * false.
     */
    fun isPremiumRetailer(adFormat: String): Boolean {
        return adFormat == AD_FORMAT_BROCHURE_PREMIUM
    }

    /**
     * Matches the type case-sensitively. QUERY, MULTIPLE and any other value, such as lowercase
     * "retailer", fall back to the product search results placement.
     */
    fun searchPlacement(type: String): String {
        return when (type) {
            "RETAILER" -> "ad_placement__search_results_retailer"
            "SECTOR" -> "ad_placement__search_results_sector"
            "PARENT_TAG" -> "ad_placement__search_parent_tag"
            "MALL" -> "ad_placement__search_results_mall"
            "OTHERS" -> "ad_placement__search_parent_others"
            "QUERY", "MULTIPLE" -> PLACEMENT_SEARCH_RESULTS
            else -> PLACEMENT_SEARCH_RESULTS
        }
    }

    fun adFormatBy(isPremiumRetailer: Boolean): String =
        if (isPremiumRetailer) {
            AD_FORMAT_BROCHURE_PREMIUM
        } else {
            AD_FORMAT_BROCHURE_CARD
        }

    /**
     * Page 0 means the cover; every other value, including negative ones, selects the card page
     * format.
     */
    fun brochureAdFormat(page: Int): String = if (page == 0)
        AD_FORMAT_BROCHURE_CARD
    else AD_FORMAT_BROCHURE_CARD_PAGE
}

/**
 * Null or empty input takes the default, here the card cover via brochureAdFormat(0). Any other
 * string passes through unchanged, even a blank one such as " ".
 */
fun String?.toBrochureCardAdFormat(): String = if (this.isNullOrEmpty()) MediaPackagesManager.brochureAdFormat(page = 0) else this
fun String?.toOfferCardAdFormat(): String = if (this.isNullOrEmpty()) MediaPackagesManager.AD_FORMAT_OFFER_CARD else this
fun String?.toOfferSuggestionAdFormat(): String = if (this.isNullOrEmpty()) MediaPackagesManager.AD_FORMAT_OFFER_SUGGESTION else this
