/*
 * Groups a cluster's stores with its position, address line and distance text.
 */
package app.map.state

import app.brochure9.BrochureSummary

internal data class StoreClusterState(
    val location: BrochureSummary,
    val addressLine: String,
    val distance: String,
    val stores: List<StoreState>,
)
