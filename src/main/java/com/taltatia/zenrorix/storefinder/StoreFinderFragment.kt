/*
 * Shows a map of shopping locations with a bottom sheet of details, and acts as the view half of
 * StoreFinderContract. It forwards camera moves and marker, list and brochure taps to the
 * presenter, and the presenter calls back to draw markers, move the camera and fill the sheet.
 * Launch arguments become a StoreFilter in onCreate, which is handed to the presenter with this
 * view before any layout exists. onCreateView inflates the binding, starts the MapView and wires
 * the lists and the sheet, but the GoogleMap arrives later through getMapAsync, and
 * presenter.onMapReady marks when map calls become valid. Two lookup maps track the drawn markers,
 * and clearMap empties them together with the map.
 */
package com.taltatia.zenrorix.storefinder

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltatia.ab_test.FeatureFlag
import com.taltatia.ab_test.FeatureFlagResolver
import com.taltatia.api.portal.domain.model.StoreFilter
import com.taltatia.api.portal.domain.model.StoreFilterType
import com.taltatia.common.navigation.QuameBexIntentBuilder
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.images.ImageLoader
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase
import com.taltatia.zenrorix.architecture.BaseBottomSheetCallback
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.map.ReportWrongDataFragment
import com.taltatia.zenrorix.shelfv2.blog.BottomSheetWebViewDialogFragment
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager
import com.taltatia.zenrorix.util.AddressUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.brochure9.SimpleFavorable
import app.brochure9.parseSearchTarget
import app.impression.ImpressionSection as ViewSource
import app.storefinder3.OpeningHoursFormatter
import app.ui.state.SpacingItemDecoration
import databinding.StorefinderBinding
import fr.taltatia.android.R
import app.logging.Logger
import javax.inject.Inject
import locale.LocaleProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Every override below is a call the presenter makes on this view; KoinComponent is what lets the
 * by inject() delegate resolve.
 */
class StoreFinderFragment : Fragment(), StoreFinderContract.View, KoinComponent {

    /**
     * Set in onCreateView. onDestroy checks isInitialized because a view may never have been
     * created, while the other lifecycle forwards assume it exists.
     */
    lateinit var binding: StorefinderBinding

    /**
     * Filled by AppDependencyInjection in onAttach, so it is ready before onCreate passes this
     * view to it.
     */
    @Inject
    lateinit var presenter: StoreFinderContract.Presenter

    /**
     * Resolved through Koin on first access, which happens in prepareOtherViews when the
     * disclaimer text is set.
     */
    private val openingHoursFormatter: OpeningHoursFormatter by inject()
    @Inject
    lateinit var featureFlagResolver: FeatureFlagResolver
    @Inject
    lateinit var screenTrackingManager: ScreenTrackingManager
    @Inject
    lateinit var trackingEventNotifier: TrackingEventNotifier
    @Inject
    lateinit var hasLocationPermissionsUseCase: HasLocationPermissionsUseCase
    @Inject
    lateinit var imageLoader: ImageLoader
    /**
     * Both adapters are injected; initAdapters and prepareOtherViews attach their listeners, which
     * route taps back to the presenter.
     */
    @Inject
    lateinit var aggregatedStoresAdapter: AggregatedStoresAdapter
    @Inject
    lateinit var bottomSheetBrochuresAdapter: BottomSheetBrochuresAdapter

    /**
     * Assigned only inside the getMapAsync callback, so methods that use it directly need the map
     * to have arrived, which presenter.onMapReady signals; clearMarkers checks isInitialized
     * instead.
     */
    lateinit var googleMap: GoogleMap
    /**
     * Created in prepareOtherViews from the sheet's scroll view; displayMarkerDetailsInBottomSheet
     * reads its state to decide whether to lift the sheet.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>

    /**
     * Keyed by the Google Map marker id, not the store id; the marker click listener looks up here
     * to recover the model id it sends to the presenter. A marker whose addMarker call returned
     * null is never entered.
     */
    private val markersByStoreId: MutableMap<String, AnimatedShoppingLocationMarker> = HashMap()
    /**
     * Keyed by location id. Holds whatever the image loader returns for each icon, and is emptied
     * together with markersByStoreId in clearMap.
     */
    private val markerViewsById: MutableMap<String, Any?> = HashMap()
    /**
     * Half the screen height in pixels, computed in onCreateView before prepareOtherViews reads
     * it; a 2400 px tall display gives 1200. It is the sheet's peek height, the scroll view's
     * minimum height and the map's bottom padding while collapsed.
     */
    private var peekHeight: Int = 0

    /**
     * Routes a brochure tap in the sheet's grid to the presenter with all five values unchanged;
     * the presenter answers through openViewerForBrochure.
     */
    private fun initAdapters() {
        bottomSheetBrochuresAdapter.setListener { brochureId, pageCount, isDynamic, format, placement ->
                presenter.onBrochureClicked(
                    brochureId,
                    pageCount,
                    isDynamic,
                    format,
                    placement
                )
            }
    }

    /**
     * Forwards creation to the MapView with the nested "mapState" bundle (null on a first start)
     * and resumes it at once. Inside the async callback the zoom is clamped and listeners are
     * attached before presenter.onMapReady is called, so the presenter gets a map that already
     * reports camera and marker events.
     */
    private fun initMapView(savedInstanceState: Bundle?) {
        val mapState = savedInstanceState?.getBundle("mapState")

        binding.mapView.onCreate(mapState)
        binding.mapView.onResume()

        // A failed initialisation is logged, and setup still goes on to getMapAsync.
        try {
            MapsInitializer.initialize(requireActivity().applicationContext)
        } catch (ex: Exception) {
            Logger.error(ex, "Could not initialize map").send()
        }
        binding.mapView.getMapAsync { map ->
            googleMap = map
            // Zoom stays between 13 and 18; moveToLocation's fixed 16 lies inside this range.
            map.setMaxZoomPreference(18f)
            map.setMinZoomPreference(13f)

            // The location dot is enabled only when permission is already held; no permission is
            // requested here.
            if (hasLocationPermissionsUseCase.run()) {
                map.isMyLocationEnabled = true
            }
            // Fires once the camera stops moving, after gestures and programmatic moves alike,
            // reporting the centre, the south-west and north-east corners of the visible area, and
            // the zoom.
            map.setOnCameraIdleListener {
                val position = map.cameraPosition
                val bounds = map.projection.visibleRegion
                val latLngBounds = bounds.latLngBounds
                presenter.onCameraChange(
                    position.target,
                    latLngBounds.southwest.latitude,
                    latLngBounds.southwest.longitude,
                    latLngBounds.northeast.latitude,
                    latLngBounds.northeast.longitude,
                    position.zoom
                )
            }
            // Returning true consumes the tap, so the map skips its default of moving to the
            // marker and opening its info window; an unknown marker id is logged and returns
            // false, leaving that default to run.
            map.setOnMarkerClickListener { marker ->
                val locationMarker = markersByStoreId[marker.id]
                if (locationMarker != null) {
                    presenter.onMarkerClicked(locationMarker.modelId)
                    return@setOnMarkerClickListener true
                } else {
                    Logger.info("Location Marker is null").send()
                    return@setOnMarkerClickListener false
                }
            }
            presenter.onMapReady()
        }
    }

    /**
     * Wires the sheet's two lists, the opening-hours disclaimer and the bottom sheet itself. It
     * must run after peekHeight is computed, because the sheet's peek height is taken from it
     * here.
     */
    private fun prepareOtherViews() {
        // With the flag off the disclaimer is removed from layout, though its text and listeners
        // are still set below.
        if (!featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.OpeningHoursDisclaimer)) {
            binding.innerLayout.openingHoursDisclaimerInnerLayout.openingHoursDisclaimerContainer.visibility = View.GONE
        }

        binding.innerLayout.fragmentFeatureStorefinderStoresList.layoutManager = LinearLayoutManager(activity)
        binding.innerLayout.fragmentFeatureStorefinderStoresList.adapter = aggregatedStoresAdapter
        // A tap on a row of the stores list (a cluster's or a mall's stores) is passed to the
        // presenter with the tapped item.
        aggregatedStoresAdapter.setShoppingLocationClickListener { presenter.onShoppingLocationFromSheetClicked(it) }

        // The top progress bar spins without a known amount; showLoadingIndication and
        // hideProgressIndication only toggle its visibility.
        binding.progressBar.isIndeterminate = true

        binding.innerLayout.fragmentFeatureStorefinderBrochuresList.apply {
            // The column count comes from a resource, so it can differ by screen configuration.
            layoutManager =
                GridLayoutManager(activity, resources.getInteger(R.integer.grid_columns))
            addItemDecoration(SpacingItemDecoration(context))
            adapter = bottomSheetBrochuresAdapter
        }

        binding.innerLayout.openingHoursDisclaimerInnerLayout.disclaimerText.text = openingHoursFormatter.disclaimerText()
        // Closing only hides the disclaimer in this view; nothing is stored, so a new view shows
        // it again when the flag is on.
        binding.innerLayout.openingHoursDisclaimerInnerLayout.close.setOnClickListener {
            binding.innerLayout.openingHoursDisclaimerInnerLayout.openingHoursDisclaimerContainer.visibility = View.GONE
        }
        // Tapping the disclaimer opens its web page in a bottom-sheet dialog and reports a
        // BasicUiInteraction for that feature.
        binding.innerLayout.openingHoursDisclaimerInnerLayout.openingHoursDisclaimerContainer.setOnClickListener {
            val url = getString(R.string.opening_hours_disclaimer_url)
            val title = getString(R.string.blog_title)
            BottomSheetWebViewDialogFragment.newInstance(
                url,
                title,
                "opening_hours_disclaimer"
            ).show(parentFragmentManager, tag)
            val trackingEvent = BasicUiInteraction(
                feature = FeatureName.OpeningHoursDisclaimer,
                element = "url"
            )
            trackingEventNotifier.notifyEvent(trackingEvent)
        }
        // The sheet starts hidden with its peek height already set, so the first
        // displayMarkerDetailsInBottomSheet call can lift it to the collapsed state.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.innerLayout.fragmentFeatureStorefinderScrollView)
        bottomSheetBehavior.setPeekHeight(peekHeight)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        bottomSheetBehavior.addBottomSheetCallback(object : BaseBottomSheetCallback(
            "store_details",
            bottomSheetBehavior,
            screenTrackingManager,
            lifecycle,
            0
        ) {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                super.onStateChanged(bottomSheet, newState)
                // Posting to the main looper runs the padding change after the current state
                // callback has returned.
                val handler = Handler(Looper.getMainLooper())
                // Keep the map's visible area above the bottom sheet
                handler.post {
                    // Expanded uses the sheet's full measured height, collapsed the peek height,
                    // hidden zero; dragging and settling leave the padding as it was. Collapsed on
                    // a 2400 px display pads the map's bottom by 1200 px.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            googleMap.setPadding(0, 0, 0, bottomSheet.measuredHeight)
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            googleMap.setPadding(0, 0, 0, peekHeight)
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            googleMap.setPadding(0, 0, 0, 0)
                        }
                    }
                }
            }

            // Slide progress is ignored; padding changes only on the three settled states above.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Turns the sheet into a cluster summary: store-specific rows, brochures and the favourite
     * button are hidden, the stores container is shown, and the adapter lists the grouped items. A
     * cluster of 4 items gets the multiple_stores string formatted with 4.
     */
    private fun showClusterDetails(location: MarkerViewModel) {
        with(binding.innerLayout) {
            fragmentFeatureStorefinderTitle.visibility = View.VISIBLE
            fragmentFeatureStorefinderSeparator.visibility = View.VISIBLE
            fragmentFeatureStorefinderStoresContainer.visibility = View.VISIBLE
            fragmentFeatureStorefinderDistance.visibility = View.VISIBLE
            fragmentFeatureStorefinderAddressLine.visibility = View.VISIBLE
            fragmentFeatureStorefinderStoreInfoDivider.visibility = View.GONE
            openingHoursLayout.openingHoursContainer.visibility = View.GONE
            fragmentFeatureStorefinderPhoneIcon.visibility = View.GONE
            fragmentFeatureStorefinderReportWrongDataIcon.visibility = View.GONE
            fragmentFeatureStorefinderPhoneNumber.visibility = View.GONE
            fragmentFeatureStorefinderBrochuresList.visibility = View.GONE
            fragmentFeatureStorefinderNoBrochuresImage.visibility = View.GONE
            fragmentFeatureStorefinderNoBrochuresText.visibility = View.GONE
            fragmentFeatureStorefinderBrochuresProgress.visibility = View.GONE
            fragmentFeatureStorefinderBrochuresHeader.visibility = View.GONE
            fragmentFeatureStorefinderFavoriteButton.visibility = View.GONE
        }

        val title = getString(R.string.multiple_stores, location.clusteredItems.size)
        binding.innerLayout.fragmentFeatureStorefinderTitle.text = title
        binding.innerLayout.fragmentFeatureStorefinderDescription.text = ""
        binding.innerLayout.fragmentFeatureStorefinderDescription.visibility = View.GONE

        binding.innerLayout.fragmentFeatureStorefinderAddressLine.text = location.addressLine

        aggregatedStoresAdapter.updateItems(location.clusteredItems)
    }

    /**
     * Fills the sheet for a single non-cluster location. Each optional row is shown or hidden from
     * the model, so values from a previously shown location are replaced; the stores container is
     * not touched here and keeps whatever visibility it had.
     */
    private fun showStoreDetails(location: MarkerViewModel) {

        with(binding.innerLayout) {
            openingHoursLayout.openingHoursContainer.visibility = View.VISIBLE
            fragmentFeatureStorefinderStoreInfoDivider.visibility = View.VISIBLE
            fragmentFeatureStorefinderFavoriteButton.visibility = View.VISIBLE
            fragmentFeatureStorefinderPhoneIcon.visibility = View.VISIBLE
            fragmentFeatureStorefinderReportWrongDataIcon.visibility = View.VISIBLE
            fragmentFeatureStorefinderPhoneNumber.visibility = View.VISIBLE
            fragmentFeatureStorefinderBrochuresHeader.visibility = View.VISIBLE
            fragmentFeatureStorefinderBrochuresProgress.visibility = View.VISIBLE
        }

        // Only a STORE gets the brochures area with its progress spinner; any other non-cluster
        // type shows the separator and drops the brochures area.
        if (location.type == MarkerViewModel.Type.STORE) {
            binding.innerLayout.fragmentFeatureStorefinderSeparator.visibility = View.GONE
            binding.innerLayout.fragmentFeatureStorefinderBrochuresList.visibility = View.VISIBLE
            binding.innerLayout.fragmentFeatureStorefinderNoBrochuresImage.visibility = View.VISIBLE
            binding.innerLayout.fragmentFeatureStorefinderNoBrochuresText.visibility = View.VISIBLE
            binding.innerLayout.fragmentFeatureStorefinderBrochuresProgress.visibility = View.VISIBLE
        } else {
            binding.innerLayout.fragmentFeatureStorefinderSeparator.visibility = View.VISIBLE
            binding.innerLayout.fragmentFeatureStorefinderBrochuresList.visibility = View.GONE
            binding.innerLayout.fragmentFeatureStorefinderNoBrochuresImage.visibility = View.GONE
            binding.innerLayout.fragmentFeatureStorefinderNoBrochuresText.visibility = View.GONE
            binding.innerLayout.fragmentFeatureStorefinderBrochuresProgress.visibility = View.GONE
        }

        // Whichever branch ran, the empty-brochures image and text end hidden here;
        // displayNoBrochuresForStore is what shows them.
        binding.innerLayout.fragmentFeatureStorefinderNoBrochuresImage.visibility = View.GONE
        binding.innerLayout.fragmentFeatureStorefinderNoBrochuresText.visibility = View.GONE

        binding.innerLayout.fragmentFeatureStorefinderTitle.text = location.title

        AddressUtils.setClickableAddress(binding.innerLayout.fragmentFeatureStorefinderAddressLine, location.addressLine)

        val openingHours = location.regularOpeningHours
        binding.innerLayout.openingHoursLayout.openingHours.text = openingHours

        // Null or blank special hours hide both label and value, otherwise the text is shown;
        // closingHours below follows the same rule for the notice rows.
        location.specialOpeningHours.apply {
            if (isNullOrBlank()) {
                binding.innerLayout.openingHoursLayout.specialOpeningHoursLabel.visibility = View.GONE
                binding.innerLayout.openingHoursLayout.specialOpeningHours.visibility = View.GONE
            } else {
                binding.innerLayout.openingHoursLayout.specialOpeningHours.text = this
                binding.innerLayout.openingHoursLayout.specialOpeningHoursLabel.visibility = View.VISIBLE
                binding.innerLayout.openingHoursLayout.specialOpeningHours.visibility = View.VISIBLE
            }
        }

        location.closingHours.apply {
            if (isNullOrBlank()) {
                binding.innerLayout.openingHoursLayout.openingHoursNoticeLabel.visibility = View.GONE
                binding.innerLayout.openingHoursLayout.openingHoursNotice.visibility = View.GONE
            } else {
                binding.innerLayout.openingHoursLayout.openingHoursNotice.text = this
                binding.innerLayout.openingHoursLayout.openingHoursNoticeLabel.visibility = View.VISIBLE
                binding.innerLayout.openingHoursLayout.openingHoursNotice.visibility = View.VISIBLE
            }
        }

        binding.innerLayout.fragmentFeatureStorefinderPhoneNumber.apply {
            val phone = location.phone
            // A null or blank phone shows the noPhoneNumber string instead, and the phone row
            // stays visible.
            text = if (phone.isNullOrBlank()) {
                getString(R.string.noPhoneNumber)
            } else {
                phone
            }
        }
        binding.innerLayout.fragmentFeatureStorefinderDistance.text = location.distance

        // Blank additional information clears and hides the description; a value of only spaces
        // counts as blank.
        if (location.additionalInformation.isBlank()) {
            binding.innerLayout.fragmentFeatureStorefinderDescription.text = ""
            binding.innerLayout.fragmentFeatureStorefinderDescription.visibility = View.GONE
        } else {
            binding.innerLayout.fragmentFeatureStorefinderDescription.text = location.additionalInformation
            binding.innerLayout.fragmentFeatureStorefinderDescription.visibility = View.VISIBLE
        }

        // The button follows the store's retailer in the app's favourites (it takes the search
        // target form of the marker's favourite).
        binding.innerLayout.fragmentFeatureStorefinderFavoriteButton.favorable =
            location.favorable?.let { SimpleFavorable(it.favoriteType.lowercase().parseSearchTarget(), it.favoriteValue) }
        // refresh is called only after favourable, name and source are all set for this location;
        // a null favourable on the model is passed on as null.
        binding.innerLayout.fragmentFeatureStorefinderFavoriteButton.favorableName = location.title
        binding.innerLayout.fragmentFeatureStorefinderFavoriteButton.source = ViewSource.StoreDetailsHeadline
        binding.innerLayout.fragmentFeatureStorefinderFavoriteButton.refresh()

        // The listener is replaced on every call, so it always reports the location most recently
        // shown.
        binding.innerLayout.fragmentFeatureStorefinderReportWrongDataIcon.setOnClickListener {
            presenter.onReportWrongDataIconClicked(location)
        }

        // openStatus carries a string resource id and a colour resource id; a null status hides
        // the status row.
        if (location.openStatus != null) {
            binding.innerLayout.openingHoursLayout.openStatus.apply {
                // Uppercased with the app's current locale: the language setting makes it the
                // default locale, which LocaleProvider reads.
                text =
                    getString(location.openStatus.text).uppercase(LocaleProvider.getDeviceLocale())
                setTextColor(
                    ResourcesCompat.getColor(
                        this@StoreFinderFragment.resources,
                        location.openStatus.color,
                        null
                    )
                )
                visibility = View.VISIBLE
            }
        } else {
            binding.innerLayout.openingHoursLayout.openStatus.visibility = View.GONE
        }
    }

    /**
     * Removes every drawn marker but leaves both lookup maps; clearMap empties those too. Before
     * the map has arrived there is nothing to clear, and an IllegalArgumentException from clear is
     * logged and swallowed.
     */
    private fun clearMarkers() {
        if (!::googleMap.isInitialized) return
        try {
            googleMap.clear()
        } catch (e: IllegalArgumentException) {
            Logger.error(e, "Failed clearing markers.").send()
        }
    }

    /**
     * Needs googleMap to be set. The marker is registered for taps before its icon is requested;
     * if addMarker returns null, nothing is recorded and no icon is loaded.
     */
    override fun addMarkerForShoppingLocation(location: MarkerViewModel) {
        // create Marker in a Google Map
        val markerOptions = MarkerOptions().position(location.getLatLng()).title(location.title)

        googleMap.addMarker(markerOptions)?.let { googleMapMarker ->
            val marker = AnimatedShoppingLocationMarker(googleMapMarker, location.modelId)
            markersByStoreId[marker.marker.id] = marker

            // Clusters use a bundled icon, chosen by whether any store has offers. All other
            // markers load the retailer's icon by URL.
            if (location.type == MarkerViewModel.Type.CLUSTER) {
                // The loader's return value is kept under the model id, so a second location with
                // the same id replaces the first entry.
                markerViewsById[location.modelId] = imageLoader.loadResource(
                    if (location.isHasOffers) R.drawable.multiple_stores_offers else R.drawable.multiple_stores,
                    marker
                )
            } else {
                // The marker size comes in dp and is converted to pixels for the current density.
                val markerWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, location.markerWidth.toFloat(), resources.displayMetrics
                ).toInt()
                // At density 2.75, 40 dp gives 110 px; toInt drops any fraction, so 41 dp gives
                // 112.75 and becomes 112.
                val markerHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, location.markerHeight.toFloat(), resources.displayMetrics
                ).toInt()

                markerViewsById[location.modelId] =
                    imageLoader.loadUrlResize(
                        location.markerUrl,
                        marker,
                        markerWidth,
                        markerHeight,
                        false
                    )
            }
        }
    }

    /**
     * Clears the drawn markers and both lookup maps together, so no entry outlives its marker; the
     * maps are emptied even when the map has not arrived yet.
     */
    override fun clearMap() {
        clearMarkers()
        markersByStoreId.clear()
        markerViewsById.clear()
    }

    /**
     * The dialog is shown only when a fragment manager is available, otherwise the call does
     * nothing; the class name is its tag.
     */
    override fun openReportWrongDataDialogFragment(markerViewModel: MarkerViewModel) {
        fragmentManager?.let { fm ->
            ReportWrongDataFragment.newInstance(markerViewModel).show(
                fm,
                ReportWrongDataFragment::class.java.simpleName
            )
        }
    }

    /**
     * Always centres at zoom 16; animate chooses between a smooth move and an instant jump, and
     * either way the idle listener then reports the new camera to the presenter.
     */
    override fun moveToLocation(latitude: Double, longitude: Double, animate: Boolean) {
        val latLng = LatLng(latitude, longitude)
        val cameraPosition = CameraPosition.Builder()
            .target(latLng)
            .zoom(16f).build()

        if (animate) {
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    /**
     * Starts the brochure viewer; page type, source element and content origin are fixed strings
     * for this screen, while format and placement come from the tapped item.
     */
    override fun openViewerForBrochure(
        brochureId: Long,
        pageCount: Int,
        dynamicBrochure: Boolean,
        format: String,
        placement: String
    ) {
        val brochureEventBuilder = QuameBexIntentBuilder()
            .setBrochureId(brochureId)
            .setPageCount(pageCount)
            .setDynamicBrochure(dynamicBrochure)
            .setPageType("RetailerStoresMapScreen")
            .setSourceAdFormat(format)
            .setSourcePlacement(placement)
            .setSourceElement("brochure")
            .setContentOrigin("store_finder_store_details_card")
        startActivity(brochureEventBuilder.build(requireActivity()))
    }

    /**
     * Fills the sheet, then lifts it to collapsed only if it was hidden, so an expanded or
     * collapsed sheet keeps its state; requestLayout makes the scroll view re-measure the changed
     * content.
     */
    override fun displayMarkerDetailsInBottomSheet(shoppingLocationViewModel: MarkerViewModel) {
        // A store or a mall shows its own details (a mall then lists its stores); only a cluster
        // shows the number of stores it groups.
        if (shoppingLocationViewModel.type != MarkerViewModel.Type.CLUSTER) {
            showStoreDetails(shoppingLocationViewModel)
        } else {
            showClusterDetails(shoppingLocationViewModel)
        }
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        binding.innerLayout.fragmentFeatureStorefinderScrollView.requestLayout()
    }

    /**
     * Shows loaded brochures: the spinner becomes INVISIBLE and keeps its space, while the
     * empty-state views are removed from layout.
     */
    override fun complementBrochuresToBottomSheet(storeBrochureViewModels: List<StoreBrochureViewModel>) {
        bottomSheetBrochuresAdapter.updateItems(storeBrochureViewModels)

        binding.innerLayout.fragmentFeatureStorefinderNoBrochuresImage.visibility = View.GONE
        binding.innerLayout.fragmentFeatureStorefinderNoBrochuresText.visibility = View.GONE
        binding.innerLayout.fragmentFeatureStorefinderBrochuresProgress.visibility = View.INVISIBLE
        binding.innerLayout.fragmentFeatureStorefinderBrochuresList.visibility = View.VISIBLE
        binding.innerLayout.fragmentFeatureStorefinderScrollView.requestLayout()
    }

    /**
     * Lists a mall's stores with the same adapter a cluster uses and shows the container that
     * showStoreDetails leaves untouched.
     */
    override fun complementStoresToMallInBottomSheet(stores: List<MarkerViewModel>) {
        aggregatedStoresAdapter.updateItems(stores)
        binding.innerLayout.fragmentFeatureStorefinderStoresContainer.visibility = View.VISIBLE
    }

    override fun setFavorite(isFavorite: Boolean) {
        binding.innerLayout.fragmentFeatureStorefinderFavoriteButton.isSelected = isFavorite
    }

    /**
     * Outside showStoreDetails this is the only place that shows the favourite button.
     */
    override fun revealFavoriteStar() {
        binding.innerLayout.fragmentFeatureStorefinderFavoriteButton.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen before onCreate hands this view to the presenter.
        AppDependencyInjection.getComponent(context).inject(this)
    }

    /**
     * Builds the StoreFilter from the launch arguments and hands it to the presenter with this
     * view; this runs before onCreateView, so the binding does not exist yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var sourceType = StoreFilterType.NONE
        var sourceId: String = "0"
        var storeId: String? = null

        // When arguments are present, extraMode must be non-null and the exact name of a
        // StoreFilterType. Otherwise the !! or valueOf throws. A missing filter id becomes "0",
        // and a blank storeId becomes null.
        arguments?.let {
            val sourceTypeName = requireArguments().getString("extraMode")!!
            sourceType = StoreFilterType.valueOf(sourceTypeName)
            // getString with a default also returns "0" when the key holds null, which newInstance
            // stores for a null filterId.
            sourceId = requireArguments().getString("extraFilterId", "0")
            val storeExtra = requireArguments().getString("storeId", "")
            storeId = storeExtra.ifBlank { null }
        }
        // A non-blank storeId wins over the mode: storeId "42" yields StoreFilter(STORE, "42")
        // whatever extraMode says. Without arguments the filter is StoreFilter(NONE, "0").
        val params =
            storeId?.let { StoreFilter(StoreFilterType.STORE, it) } ?: StoreFilter(
                    sourceType,
                    sourceId
                )
        presenter.onCreate(this, params)
    }

    /**
     * The binding must exist before any init step, and peekHeight must be computed before
     * prepareOtherViews hands it to the bottom sheet.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StorefinderBinding.inflate(inflater, container, false)

        initAdapters()

        peekHeight = (resources.displayMetrics.heightPixels * 0.5).toInt()
        binding.innerLayout.fragmentFeatureStorefinderScrollView.minimumHeight = peekHeight

        initMapView(savedInstanceState)

        prepareOtherViews()

        return binding.root
    }

    /**
     * Tells the presenter the view hierarchy exists; the map may still be pending, which
     * onMapReady reports separately.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    /**
     * The MapView is destroyed only if a binding was ever created; the presenter is released
     * afterwards.
     */
    override fun onDestroy() {
        if (::binding.isInitialized) {
            binding.mapView.onDestroy()
        }
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * The presenter is told before the markers are cleared; the lookup maps are not emptied here.
     */
    override fun onDestroyView() {
        presenter.onDestroyView()
        clearMarkers()
        super.onDestroyView()
    }

    /**
     * Each host lifecycle call is forwarded to the MapView, as it requires; these overrides assume
     * the binding exists.
     */
    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    /**
     * Pause and stop reach the MapView before super, resume and start after it.
     */
    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    /**
     * Empty state for a store: spinner and list become INVISIBLE and keep their space, while the
     * no-brochures image and text are shown.
     */
    override fun displayNoBrochuresForStore() {
        binding.innerLayout.fragmentFeatureStorefinderBrochuresProgress.visibility = View.INVISIBLE
        binding.innerLayout.fragmentFeatureStorefinderBrochuresList.visibility = View.INVISIBLE
        binding.innerLayout.fragmentFeatureStorefinderNoBrochuresImage.visibility = View.VISIBLE
        binding.innerLayout.fragmentFeatureStorefinderNoBrochuresText.visibility = View.VISIBLE
        binding.innerLayout.fragmentFeatureStorefinderScrollView.requestLayout()
    }

    override fun hideProgressIndication() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    /**
     * Same padding the sheet callback applies when collapsed; needs googleMap to be set.
     */
    override fun setMapPaddingForCollapsedSheet() {
        googleMap.setPadding(0, 0, 0, peekHeight)
    }

    override fun showLoadingIndication() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * The keys written here are the ones onCreate reads: a null mode makes onCreate throw, a null
     * filterId is read back as "0", and a blank storeId means no single store.
     */
    companion object Factory {
        fun newInstance(mode: String?, filterId: String?, storeId: String): StoreFinderFragment =
            StoreFinderFragment().apply {
                arguments = Bundle().apply {
                    putString("extraFilterId", filterId)
                    putString("storeId", storeId)
                    putString("extraMode", mode)
                }
            }
    }
}
