/*
 * Lists every event type the app can emit, each with the wire name and schema version that end up
 * in the event. EventFactory copies serializedName into the event_name field and version into
 * event_version. Each entry currently carries version "3.3". Only the string values reach the
 * output, so renaming a constant does not change what is sent, but editing a serializedName does.
 */
package kraken.event

/**
 * EventFactory only accepts values of this enum, so a new event type needs a constant here with
 * its own wire name and version.
 */
enum class EventName(val serializedName: String, val version: String) {
    /**
     * The wire name is "ab_test_participant", not a snake_case form of the constant name.
     */
    AbTestParticipation(serializedName = "ab_test_participant", version = "3.3"),
    AppInstall(serializedName = "app_install", version = "3.3"),
    AppStart(serializedName = "app_start", version = "3.3"),
    BlogArticleEnter(serializedName = "blog_article_enter", version = "3.3"),
    BlogArticleExit(serializedName = "blog_article_exit", version = "3.3"),
    BlogArticleImpression(serializedName = "blog_article_impression", version = "3.3"),
    BrochureEngagement(serializedName = "brochure_engagement", version = "3.3"),
    BrochureImpression(serializedName = "brochure_impression", version = "3.3"),
    BrochureViewUpdate(serializedName = "brochure_view_update", version = "3.3"),
    /**
     * The constant name is kept as written; its wire name is "dcl_triggered".
     */
    DclTriggered(serializedName = "dcl_triggered", version = "3.3"),
    ExternalTrackingCompleted(serializedName = "external_tracking_completed", version = "3.3"),
    ExternalTrackingTriggered(serializedName = "external_tracking_triggered", version = "3.3"),
    FulfillmentCampaignEnter(serializedName = "fulfillment_campaign_enter", version = "3.3"),
    FulfillmentCampaignExit(serializedName = "fulfillment_campaign_exit", version = "3.3"),
    LocationChangeTriggered(serializedName = "location_change_triggered", version = "3.3"),
    NotificationOpened(serializedName = "notification_opened", version = "3.3"),
    NotificationReceived(serializedName = "notification_received", version = "3.3"),
    OfferEngagement(serializedName = "offer_engagement", version = "3.3"),
    OfferImpression(serializedName = "offer_impression", version = "3.3"),
    OnboardingComplete(serializedName = "onboarding_complete", version = "3.3"),
    /**
     * Screen enter and exit are separate events, as are the enter and exit events for blog
     * articles, fulfillment campaigns and story snippets.
     */
    ScreenEnter(serializedName = "screen_enter", version = "3.3"),
    ScreenExit(serializedName = "screen_exit", version = "3.3"),
    SearchFrontendTriggered(serializedName = "search_frontend_triggered", version = "3.3"),
    SearchResultFilter(serializedName = "search_result_filter", version = "3.3"),
    SearchResults(serializedName = "search_results", version = "3.3"),
    SessionStart(serializedName = "session_start", version = "3.3"),
    /**
     * The four shopping list events share the shortened "sl_" prefix on the wire, not
     * "shopping_list_".
     */
    ShoppingListItemAdd(serializedName = "sl_item_add", version = "3.3"),
    ShoppingListItemCheck(serializedName = "sl_item_check", version = "3.3"),
    ShoppingListItemDelete(serializedName = "sl_item_delete", version = "3.3"),
    ShoppingListItemUncheck(serializedName = "sl_item_uncheck", version = "3.3"),
    StorySnippetEnter(serializedName = "story_snippet_enter", version = "3.3"),
    StorySnippetExit(serializedName = "story_snippet_exit", version = "3.3"),
    StorySnippetLoaded(serializedName = "story_snippet_loaded", version = "3.3"),
    /**
     * Register and unregister are separate events and do not share one event with a flag.
     */
    SubscriptionRegister(serializedName = "subscription_register", version = "3.3"),
    SubscriptionUnregister(serializedName = "subscription_unregister", version = "3.3"),
    /**
     * The wire name is one word, "dornetec", unlike the constant name.
     */
    DorneTecEngagement(serializedName = "dornetec_engagement", version = "3.3"),
    DorneTecImpression(serializedName = "dornetec_impression", version = "3.3"),
    /**
     * The two UI events are generic names whose wire names follow the constant names directly.
     */
    UiImpression(serializedName = "ui_impression", version = "3.3"),
    UiInteraction(serializedName = "ui_interaction", version = "3.3"),
    UserConsentChange(serializedName = "user_consent_change", version = "3.3"),
    /**
     * This entry is wrapped across lines only for length and behaves like the others.
     */
    UserLocationPermissionChange(
        serializedName = "user_location_permission_change",
        version = "3.3"
    ),
}
