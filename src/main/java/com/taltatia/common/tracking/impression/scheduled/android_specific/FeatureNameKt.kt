/*
 * Maps each FeatureName constant to the string that tracking reports for it. The mapping is a
 * single when expression with no else branch, so every constant needs its own string, and adding a
 * constant without a branch fails to compile. Many strings differ from the constant names, so the
 * string can't be derived from a name by case conversion.
 */
@file:JvmName("FeatureNameKt")

package com.taltatia.common.tracking.impression.scheduled.android_specific

val FeatureName.krakenString: String
    get() = when (this) {
        FeatureName.Unspecified -> "unspecified"
        FeatureName.BrochureShelf -> "brochure_shelf"
        // Viewer features use strings that start with "brochure_viewer" rather than the QuameBex
        // name.
        FeatureName.QuameBex -> "brochure_viewer"
        FeatureName.QuameBexLastPage -> "brochure_viewer_last_page_display"
        FeatureName.QuameBexPage -> "brochure_viewer_page"
        FeatureName.QuameBexDaldaBex -> "brochure_viewer_premium_panel"
        // ContentType.BlogArticle reuses this value, so changing it also changes the content
        // string.
        FeatureName.BlogArticle -> "blog_article"
        FeatureName.BlogCarousel -> "blog_article_carousel"
        // Equals ContentType.CashbackOffer's string, though the two mappings are kept separately.
        FeatureName.CashbackOffer -> "cashback_offer"
        FeatureName.CashbackOfferCarousel -> "cashback_offer_carousel"
        FeatureName.Favorites -> "favorites"
        FeatureName.FavoritesEmpty -> "favorite_empty_screen"
        FeatureName.FavoritesMore -> "more_favorites"
        FeatureName.MultiFavoritesNotification -> "multi_notification_screen"
        FeatureName.MultiGeofenceNotification -> "multi_geofence_notification"
        FeatureName.OnboardingManualLocation -> "onboarding_manual_location"
        FeatureName.OpeningHoursDisclaimer -> "disclaimer_url_click"
        FeatureName.PremiumCard -> "premium_card"
        FeatureName.RateUsTile -> "rate_us_tile"
        FeatureName.RateUsTileFeedback -> "rate_us_tile_feedback"
        // Here and for TopicShelf the string puts "shelf" first, unlike BrochureShelf and
        // ThemedShelf.
        FeatureName.SectorShelf -> "shelf_categories"
        FeatureName.SectorShelfMore -> "more_shelf_categories"
        FeatureName.SearchResults -> "search_results"
        FeatureName.ShelfSorting -> "shelf_sorting"
        FeatureName.ShoppingPlanner -> "shopping_planner"
        FeatureName.ShoppingPlannerSearchResults -> "shopping_planner_search_results"
        FeatureName.ShoppingPlannerSearchSuggestions -> "shopping_panner_search_suggestions"
        FeatureName.StoreFinderDetails -> "store_finder_store_details_card"
        // DorneTec and NativeDornetec report different strings, "super_banner" and
        // "native_dornetec".
        FeatureName.DorneTec -> "super_banner"
        FeatureName.TopicCarousel -> "topic_carousel"
        FeatureName.TopicShelf -> "shelf_topic"
        FeatureName.HeaderNavigation -> "header_navigation"
        FeatureName.FooterNavigation -> "footer_navigation"
        FeatureName.LocationSystemPermissionDialog -> "location_system_permission_dialog"
        // Same text as the origin string of FavoriteOriginType.QuameBex, though the two mappings
        // are independent.
        FeatureName.QuameBexHeader -> "brochure_viewer_header"
        FeatureName.Downloader -> "downloader"
        // For ContentType.NativeDornetec the content string is plain "dornetec" instead.
        FeatureName.NativeDornetec -> "native_dornetec"
        FeatureName.DornetecCarousel -> "dornetec_carousel"
        FeatureName.BlogWatcher -> "blog_watcher"
        FeatureName.ThemedShelf -> "themed_shelf"
    }
