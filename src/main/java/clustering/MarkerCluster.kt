/*
 * Groups stores around the first store's location, which stays the center as more stores are
 * added.
 */
package clustering

import app.brochure9.BrochureSummary
import app.map.state.StoreState
import java.util.LinkedList

internal class MarkerCluster(first: StoreState) {
    private val storeList = LinkedList<StoreState>()

    init {
        add(first)
    }

    val center: BrochureSummary = first.location
    /**
     * This is a read-only view of storeList, so it reflects later adds.
     */
    val stores: List<StoreState> = storeList

    fun add(store: StoreState) {
        storeList.add(store)
    }
}
