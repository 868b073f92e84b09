/*
 * Hosts the store finder screen. The ViewKitFragment base wires the binding, the toolbar binder
 * and four Koin-supplied view components to StoreFinderViewModel. The fragment itself forwards
 * lifecycle calls to the map view in the binding and saves the map's state in a nested Bundle that
 * it later reads back. Once the view exists, it turns the navigation params into an Initialized
 * event that starts the search.
 */
package app.storefinder2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.location3.ClusterListView
import app.location3.LocationMapView
import app.location3.StoreDetailsPresenter
import app.location3.StoreSearchPresenter
import databinding.StorefinderBinding
import model.StoreFilter
import mvi.ToolbarBinder
import mvi.ViewComponent
import app.mvi.ViewKitFragment
import app.navigation.params.StoreFinderParams
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.component.KoinComponent
import screen.ComposeScreen
import screen.PreferenceKey
import app.map.state.MapUiEvent
import app.map.state.MapViewState
import app.map.state.StoreSelection
import app.storefinder.ui.StorefinderToolbarBinder
import app.storefinder.ui.StorefinderViewHolder

internal class StoreFinderFragment :
    ViewKitFragment<MapUiEvent, MapViewState, StorefinderBinding, StorefinderViewHolder, StoreFinderViewModel>(),
    KoinComponent,
    ComposeScreen {

    override val preferenceKey: PreferenceKey = createKey("store_finder")

    private val storeFinderViewModel: StoreFinderViewModel by koinViewModel()

    override fun provideViewModel(): StoreFinderViewModel = storeFinderViewModel

    override fun createBinder(): ToolbarBinder<StorefinderBinding, StorefinderViewHolder> {
        val binder = getKoin().get<StorefinderToolbarBinder>()
        // The binder calls back into this fragment's isActive each time it runs the check, so the
        // answer reflects the current state rather than the state at creation.
        binder.setActiveCheck { isActive() }
        return binder
    }

    override fun createComponents(): List<ViewComponent<MapUiEvent, MapViewState, StorefinderViewHolder>> =
        getKoin().run {
            // Each call fetches all four components from Koin and returns them in this order.
            listOf(
                get<ClusterListView>(),
                get<LocationMapView>(),
                get<StoreSearchPresenter>(),
                get<StoreDetailsPresenter>(),
            )
        }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): StorefinderBinding =
        StorefinderBinding.inflate(inflater, container, false)

    override fun onStart() {
        super.onStart()
        // Map calls follow super on the way up (start, resume) and come before super on the way
        // down (pause, stop, destroy, low memory). binding?.mapView skips them whenever no binding
        // exists.
        binding?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        binding?.mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding?.mapView?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        binding?.mapView?.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        binding?.mapView?.onLowMemory()
        super.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The map writes into its own Bundle, stored under KEY_MAP_STATE, so its keys stay apart
        // from the fragment's. With no binding, an empty Bundle is stored.
        val mapState = Bundle()
        binding?.mapView?.onSaveInstanceState(mapState)
        outState.putBundle(KEY_MAP_STATE, mapState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = navigator.params as StoreFinderParams?
        val mapState = viewKit.savedState?.getBundle(KEY_MAP_STATE)
        // The map's onCreate runs here, before the fragment's onStart forwards onStart to it. It
        // receives the Bundle saved above, or null when none was saved.
        viewKit.mapView.onCreate(mapState)
        // Runs on every view creation, so the search is dispatched again after the view is
        // recreated.
        dispatchSearch(params)
    }

    private fun dispatchSearch(params: StoreFinderParams?) {
        val searchSource = params.toSearchSource()
        viewModel.onEvent(MapUiEvent.Initialized(searchSource))
    }

    /**
     * Precedence is storeId, then brochureId, then publisherIds. Only the first publisher is used,
     * and an empty list counts as unset. With null params or no fields set, the filter is
     * Unspecified.
     */
    private fun StoreFinderParams?.toSearchSource() =
        when {
            this == null -> StoreSelection.MultipleStores(StoreFilter.Unspecified)
            // Example: params with storeId 7 and a brochureId give SingleStore(7). Params with
            // only publisherIds [a, b] give MultipleStores(Publisher(a)).
            storeId != null -> StoreSelection.SingleStore(storeId!!)
            brochureId != null -> StoreSelection.MultipleStores(StoreFilter.Brochure(brochureId!!))
            !publisherIds.isNullOrEmpty() -> {
                val publisher = publisherIds!!.first()
                StoreSelection.MultipleStores(StoreFilter.Publisher(publisher))
            }
            else -> StoreSelection.MultipleStores(StoreFilter.Unspecified)
        }

    companion object {
        private const val KEY_MAP_STATE = "mapState"
    }
}
