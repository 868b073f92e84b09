package app.map.state

import app.brochure9.AdImage
import app.brochure9.BrochureSummary

/**
 * A map marker: one store or a cluster of stores, sharing id, location and marker.
 */
sealed class MapItem(
    open val id: String,
    open val location: BrochureSummary,
    open val marker: AdImage,
) {
    data class StoreItem(
        override val id: String,
        override val location: BrochureSummary,
        override val marker: AdImage,
        val store: StoreState,
    ) : MapItem(id, location, marker)

    data class ClusterItem(
        override val id: String,
        override val location: BrochureSummary,
        override val marker: AdImage,
        val storeCluster: StoreCluster,
    ) : MapItem(id, location, marker)
}
