package com.taltatia.common.app

/**
 * A collection of boolean flags indicating whether certain features of the app are enabled or not
 */
data class ApplicationFeatures(
    /**
     * Whether AGOF feature is enabled for the app
     */
    val hasAgof: Boolean,

    /**
     * Whether GDPR onboarding is displayed in the app
     */
    val hasGdprOnboarding: Boolean,

    /**
     * Whether rate-us item is displayed in the settings
     */
    val hasRateUsSettingsMenu: Boolean,

    /**
     * Whether onboarding animation is displayed during app start
     */
    val hasOnboardingAnimation: Boolean,

    /**
     * Whether performance monitoring feature is enabled and active
     */
    val hasPerformanceMonitoring: Boolean,

    /**
     * Does this app support the deeplinking action to launch the shelf detail screen
     * via a deeplink using latitude and longitude search parameters
     */
    val supportsLatLngInShelfDeeplink: Boolean
)
