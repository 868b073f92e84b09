/*
 * Carries one outbound tracking call as an event snippet named "external_tracking": the source
 * event and its uuid, the placement, the content id, the URL before and after processing, and an
 * optional response code. Each property is written under the snake_case key from its
 * SerializedName annotation. Equality, hashing and text are written by hand over all seven
 * properties, so two snippets built from the same values compare equal.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

public class ExternalTrackingSnippet(
  @SerializedName("source_event_name")
  private val sourceEventName: String,
  @SerializedName("source_event_uuid")
  private val sourceEventUuid: String,
  @SerializedName("placement")
  private val placement: String,
  @SerializedName("content_id")
  private val contentId: String,
  @SerializedName("original_url")
  private val originalUrl: String,
  @SerializedName("processed_url")
  private val processedUrl: String,
  @SerializedName("response_code")
  private val responseCode: Int? = null,
) : EventSnippet("external_tracking") {

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is ExternalTrackingSnippet -> false
    else -> sourceEventName == other.sourceEventName &&
        sourceEventUuid == other.sourceEventUuid &&
        placement == other.placement &&
        contentId == other.contentId &&
        originalUrl == other.originalUrl &&
        processedUrl == other.processedUrl &&
        responseCode == other.responseCode
  }

  override fun hashCode(): Int {
    var result = sourceEventName.hashCode()
    result = 31 * result + sourceEventUuid.hashCode()
    result = 31 * result + placement.hashCode()
    result = 31 * result + contentId.hashCode()
    result = 31 * result + originalUrl.hashCode()
    result = 31 * result + processedUrl.hashCode()
    // A null responseCode adds 0, so two snippets without a code hash alike and still match in
    // equals.
    result = 31 * result + (responseCode?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "ExternalTrackingSnippet(sourceEventName=$sourceEventName, sourceEventUuid=$sourceEventUuid, " +
        "placement=$placement, contentId=$contentId, originalUrl=$originalUrl, " +
        "processedUrl=$processedUrl, responseCode=$responseCode)"
}
