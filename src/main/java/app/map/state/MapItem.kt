/*
 * Models what the map draws: each item is either one store or a cluster of stores, and both share
 * an id, a position and a marker image.
 */
package app.map.state

import app.brochure9.AdImage
import app.brochure9.BrochureSummary

internal sealed class MapItem(
    open val id: String,
    open val location: BrochureSummary,
    open val marker: AdImage,
) {
    /**
     * A single store with its display state.
     */
    internal data class Store(
        override val id: String,
        override val location: BrochureSummary,
        override val marker: AdImage,
        val store: StoreState,
    ) : MapItem(id, location, marker)

    /**
     * A group of stores drawn under one marker.
     */
    internal data class Cluster(
        override val id: String,
        override val location: BrochureSummary,
        override val marker: AdImage,
        val storeCluster: StoreClusterState,
    ) : MapItem(id, location, marker)
}
