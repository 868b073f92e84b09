/*
 * Converts clustering results into map items and picks a title for either kind of item.
 */
package app.map.state

import app.common.UuidProvider
import app.brochure9.AdImage
import app.storefinder2.RadarSettings
import clustering.MarkerCluster

/**
 * A cluster uses its first store's title, which throws on an empty list.
 */
internal fun MapItem.title(): String {
    return when (this) {
        is MapItem.Store -> store.title
        is MapItem.Cluster -> storeCluster.stores.first().title
    }
}

/**
 * A single store keeps a stable id; for example, store id 42 gives "store42".
 */
internal fun MarkerCluster.toMapItem(): MapItem = if (stores.size == 1) {
    stores.first().let { store ->
        MapItem.Store(
            id = "store${store.storeId}",
            location = center,
            marker = store.marker,
            store = store,
        )
    }
} else {
    // Address and distance come from the first store, and the id comes from UuidProvider on each
    // call.
    MapItem.Cluster(
        id = UuidProvider.generateUuid(),
        location = center,
        // The cluster marker shows whether any of its stores has brochures
        marker = AdImage.Resource(
            if (stores.any { it.hasBrochures }) RadarSettings.RadarWithFlyer else RadarSettings.Radar
        ),
        storeCluster = StoreClusterState(
            location = center,
            stores = stores,
            addressLine = stores.first().addressLine,
            distance = stores.first().distance,
        )
    )
}
