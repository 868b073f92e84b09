/*
 * Event snippet filed under the same "ui_interaction_details" name as InteractionDetailsSnippet,
 * but with a required index, no child feature, and action defaulting to the literal "click".
 * Equality, hashing and text cover feature, element, action and index.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

public class OfferInteractionDetailsSnippet(
  @SerializedName("feature")
  private val feature: String,
  @SerializedName("element")
  private val element: String,
  @SerializedName("action")
  private val action: String = "click",
  @SerializedName("index") private val index: String,
) : EventSnippet("ui_interaction_details") {

  public companion object {}


  /**
   * Two snippets differing only in index are unequal, so each position yields a distinct value.
   */
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is OfferInteractionDetailsSnippet -> false
    else -> feature == other.feature && element == other.element &&
        action == other.action && index == other.index
  }

  override fun hashCode(): Int {
    var result = feature.hashCode()
    result = 31 * result + element.hashCode()
    result = 31 * result + action.hashCode()
    result = 31 * result + index.hashCode()
    return result
  }

  override fun toString(): String =
    "OfferInteractionDetailsSnippet(feature=$feature, element=$element, " +
        "action=$action, index=$index)"
}
