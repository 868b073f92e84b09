package app.onboarding

import app.brochure9.SimpleFavorite
import app.suggestions.SuggestedItem

/**
 * Holds the suggested items next to the selected favorites. Equality compares both lists.
 */
data class SuggestedProducts(
  val items: List<SuggestedItem>,
  val selections: List<SimpleFavorite>
)
