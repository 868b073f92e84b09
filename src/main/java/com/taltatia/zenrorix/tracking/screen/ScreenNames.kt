package com.taltatia.zenrorix.tracking.screen

/**
 * This file represents in a single place all the possible screen names that can be forwarded to the tracking service
 */
object ScreenNames {

    /**
     * These values are the names forwarded for tracking, so renaming a constant is harmless but
     * editing a string changes the recorded screen name.
     */
    const val SPLASH_SCREEN = "splash_screen"

    // Shelf screens
    const val SHELF = "shelf"
    const val SHELF_CATEGORIES = "shelf_categories"
    const val SHELF_CATEGORIES_MORE = "shelf_categories_more"
    const val FAVORITES = "favorites"
    const val FAVORITES_MORE = "favorites_more"
    const val LANDING_PAGE_FAVORITES = "landing_page_favorites"
    const val SHOPPING_PLANNER = "shopping_planner"
    /**
     * Not a compile-time constant: it holds the same text as SHOPPING_PLANNER but is built at
     * class initialisation, so it cannot be used where a const is required, such as an annotation
     * argument.
     */
    val SHOPPING_PLANNER_ACTIVITY = buildString { append(SHOPPING_PLANNER) }

    // Brochure viewer
    const val BROCHURE_VIEWER = "brochure_viewer"
    const val BROCHURE_VIEWER_DYNAMIC = "brochure_viewer_dynamic"
    const val BROCHURE_VIEWER_PAGE_OVERVIEW = "brochure_viewer_page_overview"
    const val BROCHURE_VIEWER_PREMIUM_PANEL = "brochure_viewer_premium_panel"

    // Offer details
    const val OFFER_DETAILS = "offer_details"

    // Store Finder
    const val STORE_FINDER = "store_finder"
    const val OPENING_HOURS_DISCLAIMER = "opening_hours_disclaimer"
    const val STORE_DETAILS = "store_details"
    /**
     * Several values do not mirror their constant names; this one is "report_new_store", so search
     * by value as well as by name.
     */
    const val STORE_REPORT_NEW = "report_new_store"

    // Loyalty cards
    const val LOYALTY_CARDS = "loyalty_cards"
    const val LOYALTY_CARDS_ADD = "loyalty_cards_add_card"
    const val LOYALTY_CARDS_LOGIN = "loyalty_cards_login"
    const val LOYALTY_CARDS_DETAILS = "loyalty_cards_details"
    const val LOYALTY_CARDS_EDIT = "loyalty_cards_edit_card"

    // Search
    const val SEARCH_RESULTS = "search_results"
    const val SEARCH_RESULTS_EMPTY = "search_results_empty_screen"

    // Blog
    const val BLOG = "blog"
    const val BLOG_CAROUSEL = "blog_carousel"

    // Menu
    const val MENU = "menu"

    // Settings
    const val SETTINGS = "settings"
    const val ABOUT_US = "about_us"
    const val LOCATION_PICKER = "location_picker"
    const val INTERESTS_PICKER = "interests_picker"
    const val INTERESTS_PICKER_POP_UP = "interests_picker_pop_up"
    const val NOTIFICATION_SETTINGS = "notification_settings"
    const val PRIVACY_POLICY_PAGE = "privacy_policy_page"
    const val TERMS = "terms_conditions"

    // Onboarding screens
    const val ONBOARDING_LOCATION = "onboarding_location"
    const val ONBOARDING_FAVORITES = "onboarding_favorites"

    // No page
    const val APP_IN_BACKGROUND = "background"

    // Help
    const val HELP = "help"

    // Cashback offer custom screen
    const val CASHBACK_OFFER = "cashback_offer"

    // Legal consent screens (non-core)
    const val GDPR_MARKETING_CONSENT = "gdpr_marketing_consent"
    const val ONBOARDING_MANUAL_LOCATION = "onboarding_location_manual"
    const val ONBOARDING_GEOCONSENT = "onboarding_geoconsent"
    const val ONBOARDING_GDPR_CONSENT = "onboarding_gdpr_consent"
    const val ONBOARDING_GDPR_CONSENT_SETTINGS = "onboarding_gdpr_consent_settings"
    /**
     * These shelf variants are the onboarding values without the "onboarding_" prefix and carry no
     * "shelf" prefix themselves; only the manual-location entry has no shelf counterpart.
     */
    const val SHELF_LOCATION = "location"
    const val SHELF_GEOCONSENT = "geoconsent"
    const val SHELF_GDPR_CONSENT = "gdpr_consent"
    const val SHELF_GDPR_CONSENT_SETTINGS = "gdpr_consent_settings"

    const val TOPIC_SHELF = "shelf_topic"

    // Intro shown when a user opens a deeplink from screen in a landing page, where several brochures are shown instead of displaying the original brochure directly
    const val DEEPLINK_MULTI_BROCHURES = "landing_page_crm"

    // Shown when a user opens a url opened in webview
    const val WEBVIEW_LINKOUT = "webview_linkout"

    // Shown when the webview tries to invoke a deeplink
    const val WEBVIEW_DEEPLINK = "webview_deeplink"

    // No page
    const val EMPTY = ""

    // Custom screen names
    const val VIDEO_OVERLAY = "video_overlay"
    const val APP_WIDGET_CONFIGURE_ACTIVITY = "app_widget_configure_activity"
}
