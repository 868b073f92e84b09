/*
 * Lists the known feature flags, each carrying a fixed string flagName.
 */
package app.experiments

enum class FeatureFlag(val flagName: String) {
    UseTaltatiaGooglePlacesKey("android_feature_use_google_places_taltatia_key"),
    DisableJavascriptAlerts("android_disable_js_alerts"),
    DisableExternalTrackingRetries("android_disable_external_tracking_retry"),
    Test("test");
}
