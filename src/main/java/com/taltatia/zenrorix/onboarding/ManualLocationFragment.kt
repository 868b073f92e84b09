/*
 * Shows a search field above a list of location suggestions and hands every text change, including
 * the empty text at start, to the view model, which answers with a resource whose loaded data
 * replaces the list. A city row is passed to viewModel.selectLocation; the nearby row calls
 * viewModel.selectNearby and then runs the device location request on the IO dispatcher within the
 * view's lifecycle scope.
 */
package com.taltatia.zenrorix.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase
import com.taltatia.location.domain.usecase.GetUserLocationUseCase
import com.taltatia.location.domain.usecase.RequestDeviceLocationUseCase
import com.taltatia.location.domain.usecase.SetGpsUserLocationUseCase
import com.taltatia.zenrorix.architecture.BaseMvvmFragment
import com.taltatia.zenrorix.location.LocationAdapterDelegate
import com.taltatia.zenrorix.location.LocationGroupAdapterDelegate
import com.taltatia.zenrorix.location.LocationNearbyAdapterDelegate
import com.taltatia.zenrorix.location.LocationSelectionModel
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import fr.taltatia.android.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Location picker of the onboarding: a search field over the nearby entry and the market's cities,
 * or the places matching the typed text. Picking a city stores it as the user's manual location;
 * the nearby entry asks for the device location instead.
 */
class ManualLocationFragment : BaseMvvmFragment<ManualLocationViewModel>() {

    @Inject
    lateinit var getLocationPermissionOptInStateUseCase: GetLocationPermissionOptInStateUseCase

    /**
     * Run only by onNearbyClick, on the IO dispatcher, after the view model has been told of the
     * nearby choice.
     */
    @Inject
    lateinit var requestDeviceLocationUseCase: RequestDeviceLocationUseCase

    @Inject
    lateinit var setGpsUserLocationUseCase: SetGpsUserLocationUseCase

    @Inject
    lateinit var getUserLocationUse: GetUserLocationUseCase

    @Inject
    lateinit var trackingEventNotifier: TrackingEventNotifier

    override val viewModelType: Class<ManualLocationViewModel> = ManualLocationViewModel::class.java

    /**
     * Built with the fragment, before any view exists; the click lambdas read viewModel only when
     * a row is tapped. The location delegate's second click argument is ignored.
     */
    private val adapter = DelegateRecyclerViewAdapter<LocationSelectionModel>(
        AdapterDelegateManager(
            LocationNearbyAdapterDelegate { onNearbyClick() },
            LocationGroupAdapterDelegate(),
            LocationAdapterDelegate { item, _ -> viewModel.selectLocation(item) },
        )
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_manual_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.manual_location_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ManualLocationFragment.adapter
        }
        // Fires after every edit with no delay between keystrokes; a null Editable becomes the
        // empty query, the same query as the initial fetch.
        view.findViewById<EditText>(R.id.manual_location_search).doAfterTextChanged { fetchSuggestions(it?.toString().orEmpty()) }

        // Bound to the view's lifecycle, so updates stop when the view is destroyed; resources
        // that are not loaded leave the last list on screen.
        viewModel.locationSuggestionsLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.LoadedResource) {
                adapter.submitList(resource.data)
            }
        }
        // Fills the list with the empty query before the user types anything.
        fetchSuggestions("")
    }

    /**
     * Both section titles are read from resources on each call, so this needs the fragment
     * attached to a context.
     */
    private fun fetchSuggestions(query: String) {
        viewModel.fetchAutocompletePredictions(
            query,
            getString(R.string.manual_location_top_cities),
            getString(R.string.manual_location_more_cities),
        )
    }

    private fun onNearbyClick() {
        viewModel.selectNearby()
        // Tied to the view's lifecycle, so the request is cancelled if the view is destroyed while
        // it is still waiting.
        viewLifecycleOwner.lifecycleScope.launch {
            // Switches to the device location once the permission is granted and a fix was found; off
            // the main thread, where the fix is delivered while the use case waits for it.
            withContext(Dispatchers.IO) { requestDeviceLocationUseCase.run() }
        }
    }
}
