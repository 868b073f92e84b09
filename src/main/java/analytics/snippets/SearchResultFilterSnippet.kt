/*
 * Event snippet "search_result_filter" carrying a feature, an element and an action, with action
 * defaulting to ActionType.Click.typeString. Equality, hashing and text cover all three
 * properties, none of them nullable.
 */
package analytics.snippets

import app.serialization.SerializedName
import app.tracking.event.ActionType
import kraken.event.EventSnippet

/**
 * action defaults to ActionType.Click.typeString; feature and element are required.
 */
class SearchResultFilterSnippet(
  @SerializedName("feature")
  private val feature: String,
  @SerializedName("element")
  private val element: String,
  @SerializedName("action")
  private val action: String = ActionType.Click.typeString,
) : EventSnippet("search_result_filter") {

  /**
   * Omitting action and passing ActionType.Click.typeString explicitly give equal snippets, since
   * both store the same string.
   */
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is SearchResultFilterSnippet -> false
    else -> feature == other.feature &&
        element == other.element && action == other.action
  }

  override fun hashCode(): Int {
    var result = feature.hashCode()
    result = 31 * result + element.hashCode()
    result = 31 * result + action.hashCode()
    return result
  }

  override fun toString(): String = "SearchResultFilterSnippet(feature=$feature, " +
    "element=$element, action=$action)"

}
