/*
 * Lets the user see a location on a map and change it by Places autocomplete search, by picking
 * from a history list or by detecting the device location. Every user event and lifecycle step is
 * forwarded to the injected presenter, which drives the screen back through the Location.View
 * methods implemented here. The result stays RESULT_CANCELED unless the save button sets RESULT_OK
 * before closing, and no Intent data is attached either way. The map arrives asynchronously and is
 * handed to the presenter, so drawing waits for onMapReady.
 */
package com.taltatia.zenrorix.user_location

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.taltatia.common.location.UserLocation
import com.taltatia.common.log.Hipster
import com.taltatia.common.toasts.StyledToastWrapper
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.zenrorix.navigation.BaseFragmentActivity
import com.taltatia.zenrorix.tracking.events.BasicUiImpression
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import com.taltatia.zenrorix.util.trackingName
import com.taltatia.location.domain.model.LocationPermissionOptInState
import com.taltatia.location.domain.model.isAllowed
import com.taltatia.location.domain.usecase.RequestLocationPermissionsUseCase
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.Place.Field.ADDRESS
import com.google.android.libraries.places.api.model.Place.Field.ID
import com.google.android.libraries.places.api.model.Place.Field.LAT_LNG
import com.google.android.libraries.places.api.model.Place.Field.NAME
import com.google.android.libraries.places.api.model.Place.Field.PHONE_NUMBER
import com.google.android.libraries.places.api.model.Place.Field.PRICE_LEVEL
import com.google.android.libraries.places.api.model.Place.Field.RATING
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import de.zenrorix.android.databinding.ActivityLocationBinding
import fr.taltatia.android.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * This class uses the Google Maps API to display the location and to display
 * a map of the area the user is currently located in and to be able to choose a different location.
 */
class LocationActivity : BaseFragmentActivity(), OnMapReadyCallback, Location.View, TrackableScreen {
    //region variables
    @Inject
    lateinit var presenter: Location.Presenter
    /**
     * Suspends while the system permission dialog is shown and yields the user's opt-in state.
     */
    @Inject
    lateinit var requestLocationPermissionsUseCase: RequestLocationPermissionsUseCase

    private lateinit var binding: ActivityLocationBinding
    /**
     * Nullable because the layout lookup below uses a safe cast; when no map fragment is found,
     * every map request is skipped.
     */
    private var mapFragment: SupportMapFragment? = null
    private lateinit var placeAutocompleteFragment: AutocompleteSupportFragment
    //endregion

    //region LocationActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is only assigned on the next line, so anything the presenter triggers
        // synchronously here must not touch binding.
        presenter.onCreate(this)

        binding = ActivityLocationBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // Fields to be returned inside the Place object.
        val placeFields = listOf(LAT_LNG, ADDRESS, NAME, PHONE_NUMBER, ID, RATING, PRICE_LEVEL)

        // Initialize the autocomplete fragment from the layout
        placeAutocompleteFragment = supportFragmentManager.findFragmentById(R.id.place_autocomplete_fragment) as AutocompleteSupportFragment
        // Specify the types of place data to return.
        placeAutocompleteFragment.setPlaceFields(placeFields)

        // restrict results to the current country
        placeAutocompleteFragment.setCountry(getString(R.string.country_code))
        // The country code resource limits suggestions to one country, so searches elsewhere
        // return nothing.
        placeAutocompleteFragment.setHint(getString(R.string.search_location_hint))

        // Set up a PlaceSelectionListener to handle the response.
        placeAutocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                presenter.onSuggestionSelected(place)
            }

            override fun onError(status: Status) {
                // Errors go to the presenter with the status code and message, and are also logged
                // through Hipster.
                presenter.onAutoCompleteError(status.statusCode, status.statusMessage)
                Hipster.e("Google places location search failed with status: %s.", status.statusMessage).send()
            }
        })

        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)

        // Set first as the default, so leaving by back press or the back button reports a cancel;
        // only onConfirmButtonClicked replaces it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED)

        binding.detectLocationButton.setOnClickListener { presenter.onLocationButtonClicked() }
        // Closes without changing the result, so it stays RESULT_CANCELED unless save already ran.
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.historyButton.setOnClickListener { presenter.onHistoryClicked() }
        binding.saveButton.setOnClickListener { onConfirmButtonClicked() }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
    //endregion

    //region OnMapReadyCallback
    override fun onMapReady(map: GoogleMap) {
        presenter.onMapReady(map)
    }
    //endregion

    //region Location.View
    override fun openPermissionSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        // Needed to start the settings page in its own task, apart from this activity's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun requestUserPermission() {
        lifecycleScope
            .launch {
                // The impression is sent before the request so it is counted even when the user
                // dismisses the dialog.
                trackingEventNotifier.notifyEvent(BasicUiImpression(featureName = FeatureName.LocationSystemPermissionDialog))
                val locationPermissionOptInState = requestLocationPermissionsUseCase.run()
                // The interaction is tracked only when the opt-in state maps to a non-null
                // tracking name.
                locationPermissionOptInState.trackingName
                    ?.let {
                        trackingEventNotifier.notifyEvent(
                            BasicUiInteraction(
                                feature = FeatureName.LocationSystemPermissionDialog,
                                element = it
                            )
                        )
                    }
                if (locationPermissionOptInState.isAllowed) {
                    presenter.onLocationPermissionGranted()
                } else {
                    // Passes true only for PERMANENTLY_DENIED, so the presenter can tell a plain
                    // refusal from one where only the settings page can grant access.
                    presenter.onLocationPermissionDenied(locationPermissionOptInState == LocationPermissionOptInState.PERMANENTLY_DENIED)
                }
            }
    }

    override fun setHistoryVisible(visible: Boolean) {
        binding.historyButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setMap(map: GoogleMap, userLocation: UserLocation) {
        val city = LatLng(userLocation.latitude, userLocation.longitude)

        // must be called before adding the marker
        map.clear()

        // disable the ability to scroll in the map
        map.uiSettings.setScrollGesturesEnabled(false)
        // disable the map toolbar shown when a map marker is clicked
        map.uiSettings.setMapToolbarEnabled(false)
        // Centers on the location at zoom CAMERA_ZOOM_LEVEL with an animation instead of jumping.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(city, CAMERA_ZOOM_LEVEL))
        map.addMarker(MarkerOptions().position(city))
    }

    override fun setPlaceAutocompleteVisibile(visible: Boolean) {
        // Hides the whole search card that holds the autocomplete fragment, not just its input.
        findViewById<View>(R.id.searchCardView).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showAutoLocationError() {
        StyledToastWrapper.showText(this, R.string.location_not_available, StyledToastWrapper.Duration.SHORT)
    }

    override fun showPermissionSettingsRequestDialog() {
        // Cancelable, so tapping outside or Cancel just closes it; only the positive button opens
        // the app settings.
        AlertDialog.Builder(this)
            .setCancelable(true)
            .setMessage(R.string.location_permission_warning)
            .setPositiveButton(R.string.action_open_settings) { _, _ ->
                openPermissionSettings()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
            .create().show()
    }

    override fun showUserLocationHistory(userLocationHistoryMap: Map<CharSequence, UserLocation>) {
        // The array fixes the list order to the map's iteration order, so a tapped index can be
        // turned back into its key.
        val keysAsArray = userLocationHistoryMap.keys.toTypedArray()

        AlertDialog.Builder(this)
            .setTitle(R.string.choose_from_location_history)
            .setItems(keysAsArray) { _, index -> presenter.onUserLocationHistoryItemSelected(userLocationHistoryMap[keysAsArray[index]]) }
            .show()
    }

    override fun updateUserLocation(userLocation: UserLocation) {
        // Requests the map again so onMapReady hands it to the presenter once more and the map can
        // be redrawn for the new location.
        mapFragment?.getMapAsync(this)
        binding.currentLocation.text = userLocation.address
        with (binding.locationLayout) {
            // The layout is only ever shown here, never hidden, once a location has been set.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
    }

    override fun clearSearchView() {
        // The presenter may call this before onCreate has assigned the fragment, such as from
        // presenter.onCreate, so the check avoids an uninitialized property error.
        if (::placeAutocompleteFragment.isInitialized) {
            placeAutocompleteFragment.setText("")
        }
    }
    //endregion

    override val screenData: TrackableScreenData = screen("location_picker")

    //region click callbacks
    private fun onConfirmButtonClicked() {
        // The result must be set before onBackPressed finishes the activity, or the caller would
        // still see the default cancel.
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }
    //endregion

    companion object {
        private const val CAMERA_ZOOM_LEVEL = 13f
    }
}
