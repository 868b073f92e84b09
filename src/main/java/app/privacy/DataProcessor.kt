/*
 * Lists the data processors that privacy preferences are kept for. Each has a numeric id and a
 * private display name.
 */
package app.privacy

/**
 * Tracking names are derived from id, not from the constant. Two constants sharing an id would
 * therefore share a tracking name.
 */
enum class DataProcessor(
    val id: Int,
    private val displayName: String
) {
    Geolocation(0, "GeoConsent"),
    Apptimize(4, "Apptimize"),
    RemarketingFacebook(7, "Facebook Remarketing"),
    Kraken(9, "Acme Tracking"),
    RemarketingGoogle(12, "Google Remarketing"),
    FirebaseAnalytics(14, "Google Firebase"),
    Marketing(30, "Braze"),
    Zendesk(32, "Zendesk"),
    Adjust(33, "Adjust"),
    Radar(34, "Radar"),
    FirebaseCrashlytics(37, "Firebase Crashlytics"),
    Personalisation(38, "Personalisation"),
    RemarketingGMP(39, "Remarketing Google Marketing Platform"),
    RemarketingSnapchat(40, "Remarketing Snapchat"),
    RemarketingTikTok(41, "Remarketing TikTok"),
}
