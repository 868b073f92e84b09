/*
 * Pairs suggested products with a list of favorite selections.
 */
package app.onboarding

import app.brochure9.SimpleFavorite
import app.brochure9.SuggestedProduct

data class SuggestedProducts(
  val items: List<SuggestedProduct>,
  val selections: List<SimpleFavorite>
)
