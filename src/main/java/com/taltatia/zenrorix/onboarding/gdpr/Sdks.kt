/*
 * Catalog of consent-managed SDKs. Each one pairs the numeric id used to find it in the SDK list
 * with a display name, and toModel turns it into a list row.
 */
package com.taltatia.zenrorix.onboarding.gdpr

enum class Sdks(val id: Int, val displayName: String) {
    RADAR(34, "Radar"),
    ADJUST(33, "Adjust"),
    LOCALYTICS(30, "Localytics"),
    FACEBOOK(19, "Facebook"),
    FIREBASE(14, "Google Firebase"),
    APPNEXUS(2, "Appnexus"),
    ZENDESK(32, "Zendesk"),
    KRAKEN(9, "Taltatia Tracking"),
    REMARKETING(10, "Remarketing"),
    APPTIMIZE(4, "Apptimize"),
    GEOLOCATION(0, "GeoConsent");

    fun toModel(allowed: Boolean) = GdprSdkListModel(displayName, id, allowed)
}
