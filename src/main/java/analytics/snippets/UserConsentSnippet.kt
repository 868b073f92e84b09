/*
 * Carries the whole consent state, a map from string keys to flags, together with the latest
 * change, as the "user_consent" snippet.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

class UserConsentSnippet (
    @SerializedName("consent_state")
    private val state: Map<String, Boolean>,
    @SerializedName("changed_consent")
    private val userChangedConsent: UserChangedConsent
) : EventSnippet("user_consent") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserConsentSnippet) return false

        // Map equality compares entries regardless of iteration order, and the nested
        // UserChangedConsent is compared by its own field-by-field equals.
        if (state != other.state) return false
        if (userChangedConsent != other.userChangedConsent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + userChangedConsent.hashCode()
        return result
    }

    override fun toString(): String =
        "UserConsentSnippet(state=$state, userChangedConsent=$userChangedConsent)"

}
