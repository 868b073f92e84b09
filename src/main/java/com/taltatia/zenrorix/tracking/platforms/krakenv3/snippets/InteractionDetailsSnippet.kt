/*
 * Describes a UI interaction as feature, element, action and an optional index, passed to Snippet
 * as ui_interaction_details. The companion's constants supply common values. Every parameter is a
 * plain String, so any text is accepted and nothing checks it against those constants.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

data class InteractionDetailsSnippet(
    val feature: String,
    val element: String,
    val action: String = ACTION_TYPE_CLICK,
    val index: String? = null
) : Snippet(objectFieldName = "ui_interaction_details") {
    /**
     * Constant names and values do not always match: FEATURE_SHELF_GEOCONSENT is geoconsent, and
     * ELEMENT_LOCATION_ALWAYS_BUTTON is allow_location_button. Match logged data by value, not by
     * name.
     */
    companion object {
        /* Feature (providing more detailed info about a specific area/functionality of screen) */
        const val FEATURE_SHELF_GDPR_CONSENT_SETTINGS = "gdpr_consent_settings"
        const val FEATURE_ONBOARDING_GDPR_CONSENT_SETTINGS = "onboarding_gdpr_consent_settings"
        const val FEATURE_ONBOARDING_GEOCONSENT = "onboarding_geoconsent"
        const val FEATURE_SHELF_GEOCONSENT = "geoconsent"
        const val FEATURE_GDPR_SHELF_GDPR_CONSENT = "gdpr_consent"
        const val FEATURE_GDPR_ONBOARDING_GDPR_CONSENT = "onboarding_gdpr_consent"
        const val FEATURE_GDPR_REMARKETING_CONSENT = "gdpr_marketing_consent"
        /* Element (What was clicked or pressed) */
        const val ELEMENT_LOCATION_WHILE_USING_APP_BUTTON = "location_while_using_app_button"
        const val ELEMENT_LOCATION_ALWAYS_BUTTON = "allow_location_button"
        const val ELEMENT_LOCATION_DENIED_BUTTON = "deny_location_button"
        const val ELEMENT_NOTIFICATION = "notification"
        const val ELEMENT_ALLOW_BUTTON = "allow_button"
        const val ELEMENT_DENY_BUTTON = "deny_button"
        const val ELEMENT_BANNER = "banner"
        const val ELEMENT_ACCEPT_BUTTON = "accept_button"
        const val ELEMENT_GDPR_CONTINUE_BUTTON = "continue_button"
        const val ELEMENT_GDPR_PERSONALIZE_BUTTON = "personalize_button"
        /**
         * LAST_PAGE and NEXT_BROCHURE_BUTTON lack the ELEMENT_ prefix but sit among the element
         * values.
         */
        const val LAST_PAGE = "last_page"
        const val NEXT_BROCHURE_BUTTON = "next_brochure_button"
        /* Action (How was the content interacted with) */
        const val ACTION_TYPE_CLICK = "click"
        /**
         * ACTION_TYPE_CLICK is the default for action, so a swipe must pass this value explicitly.
         */
        const val ACTION_TYPE_SWIPE = "swipe"
        /* Element type */
        const val ELEMENT_TYPE_OFFER = "offer"
        const val ELEMENT_TYPE_BROCHURE = "brochure"
    }
}
