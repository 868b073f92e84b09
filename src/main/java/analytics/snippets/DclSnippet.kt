/*
 * Holds a dcl entry's url, source type and id as the "dcl" snippet; all three are required, and
 * all three drive equality, hashing and toString.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

class DclSnippet(
    @SerializedName("url")
    private val url: String,
    @SerializedName("source_type")
    private val sourceType: String,
    @SerializedName("dcl_id")
    private val dclId: String,
) : EventSnippet("dcl") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DclSnippet) return false

        if (url != other.url) return false
        if (sourceType != other.sourceType) return false
        if (dclId != other.dclId) return false

        return true
    }

    /**
     * Computes ((url * 31) + sourceType) * 31 + dclId over the hash codes, in the same field order
     * that equals checks.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + dclId.hashCode()
        return result
    }

    override fun toString(): String = "DclSnippet(url=$url, sourceType=$sourceType, dclId=$dclId)"

}
