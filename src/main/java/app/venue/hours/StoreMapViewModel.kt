/*
 * Loads the stores to show on a map for one brochure and exposes them, with the map's visibility,
 * as flows for the UI. Setting brochureId starts loadStores in viewModelScope, which fetches the
 * brochure, reads the user's last location, fetches stores for that brochure and place, maps each
 * one with storeStateMapper and publishes the list. Any failure along the way goes to handleError,
 * which logs it and publishes an empty list with the map hidden. openQuameBex fetches the same
 * brochure again and navigates with its id.
 */
package app.venue.hours

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.params.StoreFinderParams
import app.obreria.ObreRiaParams
import app.storefinder.StoreState
import app.strings.ResourceStrings
import app.ui.base.Resource
import app.viewsettings.StoresInAreaFetcher
import app.brochure11.BrochureByIdFetcher
import brochure.viewer.ui.VisibilityState
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.NoTransition
import domain.GetUserLocationUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.logging.Logger

internal class StoreMapViewModel(
    private val getStoresForMapUseCase: StoresInAreaFetcher,
    private val getBrochureUseCase: BrochureByIdFetcher,
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val storeStateMapper: OpeningHoursMapper,
    private val navigationController: Navigator,
) : ViewModel() {

    // Changing the brochure reloads its stores.
    var brochureId: String = ResourceStrings.primary
        set(value) {
            field = value
            // Runs after the field is assigned, so loadStores reads the new id. Each assignment
            // launches a new load, and earlier ones keep running, so the load that finishes last
            // sets the flows.
            loadStores()
        }
    var searchText: String = ""

    /**
     * Stays LoadingResource until brochureId is first assigned, because no load runs before that.
     */
    private val _stores = MutableStateFlow<Resource<List<StoreState>>>(Resource.LoadingResource())
    val stores: Flow<Resource<List<StoreState>>> = _stores
    /**
     * Stays INITIALIZING until a load ends, then becomes SHOWN or HIDDEN.
     */
    private val _mapState = MutableStateFlow(VisibilityState.INITIALIZING)
    val mapState: StateFlow<VisibilityState> = _mapState.asStateFlow()

    private fun loadStores() {
        viewModelScope.launch {
            // On failure, handleError runs and getOrNull yields null, so the let block is skipped
            // and no store request is made.
            getBrochureUseCase.getBrochureById(brochureId)
                .onFailure { handleError(it) }
                .getOrNull()
                ?.let { brochure ->

                    val userLocation = getLastUserLocationUseCase.getUserLocation()
                    val lat = userLocation.latitude
                    val lng = userLocation.longitude

                    // mapCatching turns an exception thrown by the mapper into a failure, so it
                    // reaches the same handleError as a failed fetch.
                    getStoresForMapUseCase.fetchStores(
                        ObreRiaParams(
                            brochureId = brochure.id,
                            lat = lat,
                            lng = lng,
                        )
                    )
                        .mapCatching { stores ->
                            stores.map { storeStateMapper.buildHoursModel(it) }
                        }
                        .onSuccess {
                            _stores.tryEmit(Resource.LoadedResource(it))
                            // For example, three mapped stores give SHOWN, and zero give HIDDEN.
                            _mapState.value =
                                if (it.isEmpty()) VisibilityState.HIDDEN else VisibilityState.SHOWN
                        }
                        .onFailure { handleError(it) }
                }
        }
    }

    private fun handleError(t: Throwable) {
        Logger.error(t, "Error occurred processing malls and stores request.")
        // An empty loaded list, not an error, moves observers out of the loading state.
        _stores.tryEmit(Resource.LoadedResource(emptyList()))
        _mapState.value = VisibilityState.HIDDEN
    }

    fun openQuameBex() {
        viewModelScope.launch {
            // A failed lookup here is not logged and no navigation happens. The lambda's
            // brochureId is the fetched brochure's id.
            getBrochureUseCase.getBrochureById(brochureId)
                .getOrNull()?.id?.let { brochureId ->
                navigationController.navigateWithParams(
                    StoreFinderParams(
                        brochureId = brochureId,
                        source = "brochure_viewer_premium_panel",
                    ),
                    StoreFinderParams::class.java,
                    null,
                    null,
                    NoTransition,
                )
            }
        }
    }
}
