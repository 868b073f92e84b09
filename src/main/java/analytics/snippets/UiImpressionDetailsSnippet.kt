/*
 * Records which feature a UI impression belongs to, and optionally its child feature, position and
 * content id. It is sent under the event name "ui_impression_details", with value equality over
 * those four fields.
 */
package analytics.snippets

import kraken.event.EventSnippet
import app.serialization.SerializedName

/**
 * The constructor is public, and only featureName is required.
 */
public class UiImpressionDetailsSnippet(
    @SerializedName("feature") private val featureName: String,
    @SerializedName("child_feature") private val childFeatureName: String? = null,
    @SerializedName("position") private val position: Int? = null,
    @SerializedName("content_id") private val contentId: String? = null,
) : EventSnippet("ui_impression_details") {
    override fun equals(other: Any?): Boolean =
        this === other || (
            other is UiImpressionDetailsSnippet &&
                featureName == other.featureName &&
                childFeatureName == other.childFeatureName &&
                position == other.position &&
                contentId == other.contentId
        )

    /**
     * For featureName "a" (hash 97), no child, position 2 and no content id, the running value
     * goes 97, then 3007, then 93219, then 2889789.
     */
    override fun hashCode(): Int {
        var hash = 0

        hash = 31 * hash + (featureName.hashCode())
        hash = 31 * hash + (childFeatureName?.hashCode() ?: 0)
        hash = 31 * hash + (position?.hashCode() ?: 0)
        hash = 31 * hash + (contentId?.hashCode() ?: 0)

        return hash
    }

    override fun toString(): String =
        "UiImpressionDetailsSnippet(featureName=$featureName, childFeatureName=$childFeatureName, " +
            "position=$position, contentId=$contentId)"

    companion object
}
