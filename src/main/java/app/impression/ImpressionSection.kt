/*
 * Names the screen areas impressions can come from and maps each to the fixed string key it is
 * reported under.
 */
package app.impression

enum class ImpressionSection {
    BrochureCard,
    SearchResultsHeader,
    OnboardingRetailer,
    OnboardingProduct,
    FavoritesHeadline,
    FavoritesRetailerBubbles,
    QuameBex,
    StoreDetailsHeadline,
    CategoryHeadline,
    BlogCarousel,
    BlogNotificationTile,
    ShoppingPlanner
    ;

    /**
     * Keys do not always follow the names, e.g. SearchResultsHeader maps to
     * search_results_headline and FavoritesHeadline to favorites; a new constant needs a branch
     * here.
     */
    val key: String get() = when (this) {
        BrochureCard -> "brochure_card"
        SearchResultsHeader -> "search_results_headline"
        OnboardingRetailer -> "onboarding_retailer"
        OnboardingProduct -> "onboarding_product"
        FavoritesHeadline -> "favorites"
        FavoritesRetailerBubbles -> "favorites_retailer_bubbles"
        QuameBex -> "brochure_viewer_header"
        StoreDetailsHeadline -> "store_details_headline"
        CategoryHeadline -> "category_headline"
        BlogCarousel -> "blog_carousel"
        BlogNotificationTile -> "blog_notification_tile"
        ShoppingPlanner -> "shopping_planner"
    }
}
