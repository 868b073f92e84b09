/*
 * Wraps one optional status string as the "content_element" snippet; two instances are equal when
 * their statuses match, including when both are null.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

class ContentElementSnippet(
    @SerializedName("status")
    private val status: String? = null,
) : EventSnippet("content_element") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentElementSnippet) return false
        if (status != other.status) return false

        return true
    }

    /**
     * A null status hashes to 0.
     */
    override fun hashCode(): Int {
        return status?.hashCode() ?: 0
    }

    override fun toString(): String = "ContentElementSnippet(status=$status)"

    @Suppress("unused")
    companion object {}
}
