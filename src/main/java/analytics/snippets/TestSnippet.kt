package analytics.snippets

import kraken.event.EventSnippet
import app.search.dto.ExperimentDetails
import app.serialization.SerializedName

public class TestSnippet(
    @SerializedName("experiments")
    private val experiments: List<ExperimentDetails>,
) : EventSnippet("test") {
    /**
     * Equality depends on list order and on ExperimentDetails.equals for each element.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is TestSnippet && experiments == other.experiments)

    override fun hashCode(): Int = experiments.hashCode()

    override fun toString(): String = "TestSnippet(experiments=$experiments)"
}
