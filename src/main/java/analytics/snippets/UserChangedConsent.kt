/*
 * Holds one consent change: which consent, its new value, the action, and the new and previous
 * version strings. It is not a snippet itself; UserConsentSnippet embeds it under
 * "changed_consent". Only newVersion is required, and every other field may be null.
 */
package analytics.snippets

import app.serialization.SerializedName

class UserChangedConsent (
    @SerializedName("name")
    private val name: String?,
    @SerializedName("value")
    private val value: Boolean?,
    @SerializedName("action")
    private val action: String?,
    @SerializedName("new_version")
    private val newVersion: String,
    @SerializedName("old_version")
    private val oldVersion: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserChangedConsent) return false

        if (name != other.name) return false
        if (value != other.value) return false
        if (action != other.action) return false
        if (newVersion != other.newVersion) return false
        if (oldVersion != other.oldVersion) return false

        return true
    }

    /**
     * Each null field adds 0, so a change with only newVersion set hashes to newVersion.hashCode()
     * * 31.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + newVersion.hashCode()
        result = 31 * result + (oldVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "UserChangedConsent(name=$name, value=$value, action=$action, newVersion=$newVersion, oldVersion=$oldVersion)"
}
