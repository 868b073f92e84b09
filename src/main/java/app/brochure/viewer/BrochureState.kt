/*
 * Either Available, carrying a retailer name and an optional image, or Finished with no data.
 */
package app.brochure.viewer

import app.brochure9.AdImage

sealed class BrochureState {
  data class Available(val image: AdImage? = null, val retailerName: String) : BrochureState()

  data object Finished : BrochureState()
}
