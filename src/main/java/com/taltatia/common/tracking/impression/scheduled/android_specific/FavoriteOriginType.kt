package com.taltatia.common.tracking.impression.scheduled.android_specific

enum class FavoriteOriginType {
    BrochureCard,
    SearchResultsHeader,
    OnboardingRetailer,
    FavoritesHeadline,
    FavoritesRetailerBubbles,
    QuameBex,
    StoreDetailsHeadline,
    CategoryHeadline,
    BlogCarousel,
    BlogNotificationTile;

    /**
     * Strings don't always follow constant names. For example, SearchResultsHeader gives
     * "search_results_headline" and QuameBex gives "brochure_viewer_header". The exhaustive
     * when requires a string for every new constant.
     */
    fun getOriginString(): String {
        return when (this) {
            BrochureCard -> "brochure_card"
            SearchResultsHeader -> "search_results_headline"
            OnboardingRetailer -> "onboarding_retailer"
            FavoritesHeadline -> "favorites"
            FavoritesRetailerBubbles -> "favorites_retailer_bubbles"
            QuameBex -> "brochure_viewer_header"
            StoreDetailsHeadline -> "store_details_headline"
            CategoryHeadline -> "category_headline"
            BlogCarousel -> "blog_carousel"
            BlogNotificationTile -> "blog_notification_tile"
        }
    }
}
