/*
 * Carries one banner event's data under the event name "dornetec". The three constructor values
 * are written under the keys in their @SerializedName annotations. equals, hashCode and toString
 * all read those same three fields, so two snippets built from equal values are interchangeable.
 */
package analytics.snippets

import kraken.event.EventSnippet
import app.serialization.SerializedName

/**
 * dornetecType is "banner_native" unless given. position is nullable but has no default, so it
 * must always be passed.
 */
public class DornetecSnippet internal constructor(
    @SerializedName("dornetec_id") private val dornetecId: String,
    @SerializedName("dornetec_type") private val dornetecType: String = "banner_native",
    @SerializedName("position") private val position: Int?,
) : EventSnippet("dornetec") {
    override fun equals(other: Any?): Boolean =
        this === other || (
            other is DornetecSnippet &&
                dornetecId == other.dornetecId &&
                dornetecType == other.dornetecType &&
                position == other.position
        )

    override fun hashCode(): Int {
        var hash = 0

        hash = 31 * hash + (dornetecId.hashCode())
        hash = 31 * hash + (dornetecType.hashCode())
        // A null position adds 0, the same as a position of 0, so those two hash alike while
        // equals still tells them apart.
        hash = 31 * hash + (position?.hashCode() ?: 0)

        return hash
    }

    override fun toString(): String =
        "DornetecSnippet(dornetecId=$dornetecId, dornetecType=$dornetecType, position=$position)"

    companion object
}
