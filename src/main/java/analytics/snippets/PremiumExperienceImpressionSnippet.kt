/*
 * Event snippet "ui_impression_details" tying a feature to an integer position, compared, hashed
 * and printed by both values, so the same feature at another position counts as a different
 * snippet.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

class PremiumExperienceImpressionSnippet(
  @SerializedName("feature")
  private val feature: String,
  @SerializedName("position")
  private val position: Int,
) : EventSnippet("ui_impression_details") {

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is PremiumExperienceImpressionSnippet -> false
    else -> feature == other.feature &&
        position == other.position
  }

  override fun hashCode(): Int {
  var result = feature.hashCode()
  result = 31 * result + position.hashCode()
  return result
  }

  override fun toString(): String = "PremiumExperienceImpressionSnippet(feature=$feature, " +
    "position=$position)"

}
