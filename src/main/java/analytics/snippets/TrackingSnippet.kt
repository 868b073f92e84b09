/*
 * Sends one flag under the event name "tracking". The hash is the Boolean's own: 1231 for true and
 * 1237 for false.
 */
package analytics.snippets

import kraken.event.EventSnippet
import app.serialization.SerializedName

public class TrackingSnippet(
    @SerializedName("limited") private val limited: Boolean,
) : EventSnippet("tracking") {
    override fun equals(other: Any?): Boolean = this === other || other is TrackingSnippet && limited == other.limited

    override fun hashCode(): Int = limited.hashCode()

    override fun toString(): String = "TrackingSnippet(limited=$limited)"
}
