/*
 * Shows the stores of an opened map cluster in a list on the storefinder view. onReady wires the
 * recycler to the adapter, and handleState ignores any state without an openedCluster. Pressing a
 * row sends a StorePressed event for that store.
 */
package app.location3

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.map.state.MapUiEvent
import app.map.state.MapViewState
import app.map.state.StoreCluster
import app.mvi.BaseView
import app.storefinder.ui.StorefinderViewHolder
import app.storefinder2.StoreListAdapter
import app.strings.StringRes

class ClusterListView : BaseView<MapUiEvent, MapViewState, StorefinderViewHolder>() {

    private val adapter = StoreListAdapter { sendEvent(MapUiEvent.StorePressed(it)) }

    override suspend fun handleState(state: MapViewState) {
        val cluster = state.openedCluster ?: return
        showCluster(cluster)
    }

    override fun onReady() {
        viewKit.aggregatedStoresRecycler.layoutManager = LinearLayoutManager(requireActivity())
        viewKit.aggregatedStoresRecycler.adapter = adapter
    }

    private fun showCluster(cluster: StoreCluster) {
        // Hides the favorite button and single-store details so only the cluster container is
        // visible.
        viewKit.favoriteButton.visibility = View.GONE
        viewKit.aggregatedStoresContainer.visibility = View.VISIBLE
        viewKit.storeDetails.visibility = View.GONE
        // With three stores, 3 is passed into the storeCount format string.
        viewKit.publisherTitle.text = requireActivity().getString(StringRes.storeCount, cluster.stores.size)
        viewKit.addressLine.text = cluster.addressLine
        adapter.submitList(cluster.stores)
    }
}
