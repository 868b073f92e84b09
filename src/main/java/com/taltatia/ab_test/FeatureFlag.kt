package com.taltatia.ab_test

/**
 * FeatureFlag aka single switch per feature - returning true/false per user
 **/
enum class FeatureFlag(internal val flagName: String) {
    /**
     * flagName is the key sent to the provider's isFeatureFlagOn outside debug mode; changing it
     * changes which remote flag is read.
     */
    InterestPicker("feature_flag_interest_picker"),
    UseTaltatiaGooglePlacesKey("android_feature_use_google_places_taltatia_key"),

    RateUsTile("rate_us_tile"),

    BlogCarousel("android_feature_shelf_blog_carousel"),
    Cashback("android_feature_shelf_cashback"),
    Freemium("android_feature_freemium"),

    //Blogs Topic Shelf
    ShelfTopic("android_feature_shelf_topic"),

    //Opening Hours switch
    OpeningHoursDisclaimer("android_feature_opening_hours_disclaimer"),

    //Dornetec
    DorneTecPlaceholder("android_dornetec_placeholder") ,
    BlogsWatcherSubscription("android_blog_watcher"),
    DorneTecCarousel("android_feature_dornetec_carousel") ,

    Test( "test");
}
