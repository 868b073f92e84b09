/*
 * Input text, result items, lookup type and onboarding flag for one location-screen render.
 */
package location.ui

import com.taltatia.feature.location.LocationItem

data class LocationScreenState(
  val input: String,
  val items: List<LocationItem>,
  val type: LocationType,
  val isOnOnboarding: Boolean
)
