/*
 * Holds a campaign name and a default tracker token; either may be null.
 */
package app.preinstall

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class PreinstallConfig(
  val campaignName: String?,
  val defaultAdjustTrackerToken: String?
)
