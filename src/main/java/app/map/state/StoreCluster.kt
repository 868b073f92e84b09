package app.map.state

import app.brochure9.BrochureSummary

/**
 * addressLine and distance are copied from the cluster's first store.
 */
data class StoreCluster(
    val location: BrochureSummary,
    val addressLine: String,
    val distance: String,
    val stores: List<StoreState>,
)
