/*
 * Wraps a list of experiments as a snippet sent under the event name "test". Equality and hashing
 * come straight from the list, so experiment order matters.
 */
package analytics.snippets

import kraken.event.EventSnippet
import app.search.dto.ExperimentKraken
import app.serialization.SerializedName

internal class TestSnippet(
    @SerializedName("experiments")
    private val experiments: List<ExperimentKraken>,
) : EventSnippet("test") {
    override fun equals(other: Any?): Boolean = this === other || (other is TestSnippet && experiments == other.experiments)

    override fun hashCode(): Int = experiments.hashCode()

    override fun toString(): String = "TestSnippet(experiments=$experiments)"
}
