package analytics.snippets

import E4.j_2
import app.tracking.event.ActionType
import kraken.event.EventSnippet

/**
 * As a data class, equality, hash and text come from all five parameters. action defaults to
 * ActionType.Click.value.
 */
public data class InteractionDetailsSnippet(
  @j_2("feature")
  private val feature: String,
  @j_2("child_feature")
  private val childFeature: String? = null,
  @j_2("element")
  private val element: String,
  @j_2("action")
  private val action: String = ActionType.Click.value,
  @j_2("index")
  private val index: String? = null,
) : EventSnippet("ui_interaction_details") {
  /**
   * The empty companion gives extension functions a receiver on
   * InteractionDetailsSnippet.Companion.
   */
  public companion object
}
