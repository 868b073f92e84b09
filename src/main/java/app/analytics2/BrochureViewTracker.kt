/*
 * Logs a BROCHUREVIEW event to Firebase with the publisher and brochure ids, either of which may
 * be null, plus the installation identifier, which is read from the provider on every call.
 */
package app.analytics2

import app.firebase.FirebaseAnalyticsWrapper
import identity.IdentityProvider

class BrochureViewTracker (
    private val installationIdProvider: IdentityProvider,
    private val firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper,
) {
    fun trackBrochureView(publisherID: String?, brochureID: String?) {
        firebaseAnalyticsWrapper.logCustomEvent(
            "BROCHUREVIEW",
            mapOf(
                "PublisherID" to publisherID as Any?,
                "BrochureID" to brochureID as Any?,
                "userId" to installationIdProvider.identifier().value
            )
        )
    }
}
