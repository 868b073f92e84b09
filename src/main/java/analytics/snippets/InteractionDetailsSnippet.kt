package analytics.snippets

import app.serialization.SerializedName
import app.tracking.event.ActionType
import kraken.event.EventSnippet

/**
 * As a data class, equality, hash and text come from all five parameters. action defaults to
 * ActionType.Click.typeString.
 */
public data class InteractionDetailsSnippet(
  @SerializedName("feature")
  private val feature: String,
  @SerializedName("child_feature")
  private val childFeature: String? = null,
  @SerializedName("element")
  private val element: String,
  @SerializedName("action")
  private val action: String = ActionType.Click.typeString,
  @SerializedName("index")
  private val index: String? = null,
) : EventSnippet("ui_interaction_details") {
  /**
   * The empty companion gives extension functions a receiver on
   * InteractionDetailsSnippet.Companion.
   */
  public companion object
}
