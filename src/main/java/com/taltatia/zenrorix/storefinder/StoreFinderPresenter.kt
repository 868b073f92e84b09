/*
 * Drives a store-finder map screen. When the map camera moves, it loads the stores and malls in
 * the visible area, clusters them and hands them to the view one marker at a time. It also fills a
 * bottom sheet with details, favorite state and brochures or mall stores for the selected marker.
 * onCreate must run first, because it sets the lateinit view and filter that the other callbacks
 * read. Loaded markers are kept in loadedViewModels keyed by modelId, and currentMarker holds the
 * selection. Each running request sits in its own Disposable field, which is replaced on each new
 * request and released in onDestroyView or onDestroy.
 */
package com.taltatia.zenrorix.storefinder

import com.taltatia.api.portal.domain.model.ShoppingLocation
import com.taltatia.api.portal.domain.model.StoreFilter
import com.taltatia.api.portal.domain.model.StoreFilterType
import com.taltatia.common.location.UserLocation
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.FavoriteOriginType
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.rx.NullSubscription
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.storefinder.clustering.StickToNearbyClusterBuilder
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase
import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class StoreFinderPresenter(private val interactor: StoreFinderContract.Interactor,
                           private val getUserLocationUseCase: GetUserLocationRxUseCase,
                           private val getLastUserLocationUseCase: GetLastUserLocationRxUseCase,
                           private val favoriteRepository: FavoriteRepository,
                           private val schedulersProvider: SchedulersProvider,
                           private val viewModelMapper: SimpleBrochureToStoreBrochureViewModelMapper,
                           private val shoppingLocationToMarkerViewModelMapper: ShoppingLocationToMarkerViewModelMapper,
                           private val clusterMarkerViewModelToMarkerViewModelMapper: ClusterMarkerViewModelToMarkerViewModelMapper) : StoreFinderContract.Presenter {

    companion object {
        /**
         * Divisor applied to the visible-area diagonal to get the clustering distance in
         * onCameraChange.
         */
        private const val CLUSTERING_SCREEN_FRACTION = 100
        /**
         * Once more than 150 markers are loaded, the next reload clears the map and cache first.
         */
        private const val MARKER_CLEAR_THRESHOLD = 150
        /**
         * The camera centre must move more than 50 m from the last loaded position before stores
         * are fetched again.
         */
        private const val MARKER_UPDATE_THRESHOLD_IN_METERS = 50
    }

    private lateinit var view: StoreFinderContract.View

    /**
     * Each Disposable starts as a NullSubscription, so dispose() can be called before any request
     * has been made.
     */
    private var storesAndMallsDisposable: Disposable = NullSubscription()
    private var complementingBrochuresDisposable: Disposable = NullSubscription()
    private var complementingStoresDisposable: Disposable = NullSubscription()
    private var favoriteDisposable: Disposable = NullSubscription()
    private var isFavoritedDisposable: Disposable = NullSubscription()
    private var mapDisposable: Disposable = NullSubscription()

    /**
     * Null until the first load, which makes the first onCameraChange always fetch.
     */
    private var formerPosition: LatLng? = null
    private var formerZoom: Float = 0.toFloat()
    private lateinit var filter: StoreFilter

    /**
     * Markers already on the map, keyed by modelId, so that reloads that keep the map do not add
     * duplicates.
     */
    private val loadedViewModels: MutableMap<String, MarkerViewModel> = mutableMapOf()
    /**
     * The marker shown in the bottom sheet. Null means nothing is selected, which lets
     * onCameraChange auto-select the first emitted marker.
     */
    private var currentMarker: MarkerViewModel? = null

    override fun onViewCreated() {
        // Any emission of the favorite change observable re-queries the favorite state of the
        // current selection.
        favoriteDisposable = favoriteRepository.getFavoriteChangeObservable()
                .subscribe(Consumer {
                    view.revealFavoriteStar()
                    updateFavoriteStatus(currentMarker)
                }, Consumer {
                    Hipster.e(it)
                })
    }

    /**
     * Must precede every other callback, since view and filter are lateinit and reading them
     * earlier throws.
     */
    override fun onCreate(view: StoreFinderContract.View, filter: StoreFilter) {
        this.view = view
        this.filter = filter
    }

    /**
     * Favorite subscriptions are tied to the view, while the data loads below live until
     * onDestroy.
     */
    override fun onDestroyView() {
        favoriteDisposable.dispose()
        isFavoritedDisposable.dispose()
    }

    override fun onDestroy() {
        storesAndMallsDisposable.dispose()
        mapDisposable.dispose()
        complementingBrochuresDisposable.dispose()
        complementingStoresDisposable.dispose()
    }

    override fun onMapReady() {
        // Centres the map on the user's location without animation. Errors are ignored and the
        // camera simply stays put.
        mapDisposable = getUserLocationUseCase.run()
                .observeOn(schedulersProvider.ui)
                .subscribe(Consumer { location ->
                    view.moveToLocation(location.latitude, location.longitude, animate = false)
                }, Consumer { })

    }

    /**
     * Does nothing for a null marker or one without a favorable. Disposing the previous query
     * first keeps a late answer for an earlier marker from overwriting the star.
     */
    private fun updateFavoriteStatus(markerViewModel: MarkerViewModel?) {
        if (markerViewModel != null) {
            val favorable = markerViewModel.favorable

            if (favorable != null) {
                isFavoritedDisposable.dispose()

                isFavoritedDisposable = favoriteRepository
                        .isFavorited(favorable)
                        .subscribeOn(schedulersProvider.io)
                        .observeOn(schedulersProvider.ui)
                        .subscribe(Consumer { isFavorited -> view.setFavorite(isFavorited) }, Consumer { Hipster.e(it) })
            }
        }
    }

    private fun loadAdditionalCardContent(markerViewModel: MarkerViewModel) {
        // Both requests are cancelled so that content for a previously selected marker cannot
        // arrive after a new selection.
        complementingBrochuresDisposable.dispose()
        complementingStoresDisposable.dispose()

        // Stores get their brochures and malls get their stores. Any other type loads nothing
        // extra.
        if (markerViewModel.type == MarkerViewModel.Type.STORE) {
            complementingBrochuresDisposable = interactor.getBrochuresForStore(markerViewModel.typeId)
                    .flatMapObservable { Observable.fromIterable(it) }
                    .map { viewModelMapper.map(it) }
                    .toList()
                    .subscribe(Consumer {
                        // An empty brochure list shows the no-brochures state instead of an empty
                        // list.
                        if (it.isNotEmpty()) {
                            view.complementBrochuresToBottomSheet(it)
                        } else {
                            view.displayNoBrochuresForStore()
                        }
                    }, Consumer {
                        Hipster.e(it)
                    })
        } else if (markerViewModel.type == MarkerViewModel.Type.MALL) {
            // Pairs the mall's stores with the last user location so each store can be mapped with
            // its distance. Mapping runs on the computation scheduler and the result is delivered
            // on the UI scheduler.
            complementingStoresDisposable = Single.zip(interactor.getStoresForMall(markerViewModel.typeId), getLastUserLocationUseCase.run(), BiFunction<List<ShoppingLocation>, UserLocation, Pair<List<ShoppingLocation>, UserLocation>> { obreRia, userLocation -> Pair(obreRia, userLocation) })
                    .observeOn(schedulersProvider.computation)
                    .flatMap { (obreRia, userLocation) ->
                        Observable.fromIterable(obreRia)
                                .map { shoppingLocationToMarkerViewModelMapper.map(it, userLocation) }
                                .toList()
                    }
                    .observeOn(schedulersProvider.ui)
                    .subscribe(Consumer { view.complementStoresToMallInBottomSheet(it) }, Consumer { Hipster.e(it) })
        }
    }


    override fun onMarkerClicked(markerId: String) {
        // An unknown id sets currentMarker to null and changes nothing else on screen.
        val model = loadedViewModels[markerId]
        currentMarker = model
        if (model != null) {
            view.displayMarkerDetailsInBottomSheet(model)
            updateFavoriteStatus(model)
            loadAdditionalCardContent(model)
            view.setMapPaddingForCollapsedSheet()
            // Animated move, unlike the automatic selection in onCameraChange.
            view.moveToLocation(model.lat, model.lng, true)
        }
    }


    /**
     * Same selection steps as a marker click, but without changing the map padding or moving the
     * camera.
     */
    override fun onShoppingLocationFromSheetClicked(markerViewModel: MarkerViewModel) {
        currentMarker = markerViewModel
        view.displayMarkerDetailsInBottomSheet(markerViewModel)
        updateFavoriteStatus(markerViewModel)
        loadAdditionalCardContent(markerViewModel)
    }

    override fun onToggleFavorite(markerViewModel: MarkerViewModel) {
        val favorable = markerViewModel.favorable
        favorable?.let { favorable ->
            isFavoritedDisposable.dispose()
            // Reads the current state and shows it. After the query ends, whether it succeeded or
            // failed, the favorite is toggled, but only while the view still has an activity.
            isFavoritedDisposable = favoriteRepository.isFavorited(favorable)
                    .subscribeOn(schedulersProvider.io)
                    .observeOn(schedulersProvider.ui)
                    .doAfterTerminate {
                        view.getActivity()?.let { activity ->
                            favoriteRepository.privacyAwareToggleFavorite(FavoriteOriginType.StoreDetailsHeadline.getOriginString(),
                                    favorable, activity)
                        }
                    }
                    .subscribe(Consumer { view.setFavorite(it) }, Consumer { Hipster.e(it) })
        }
    }

    override fun onReportWrongDataIconClicked(markerViewModel: MarkerViewModel) {
        view.openReportWrongDataDialogFragment(markerViewModel)
    }

    override fun onBrochureClicked(brochureId: Long, pageCount: Int, dynamicBrochure: Boolean, format: String, placement: String) {
        view.openViewerForBrochure(brochureId, pageCount, dynamicBrochure, format, placement)
    }

    override fun onCameraChange(cameraPosition: LatLng, southWestLat: Double, southWestLng: Double, northEastLat: Double, northEastLng: Double, zoom: Float) {

        Hipster.d("camera position changed. ")

        // Example: a move of 60 m reloads, but a move of 40 m does nothing. A zoom change with the
        // centre moving 50 m or less does not reload either.
        if (formerPosition == null || DistanceUtil.distanceInMeters(formerPosition!!, cameraPosition) > MARKER_UPDATE_THRESHOLD_IN_METERS) {

            formerPosition = cameraPosition
            view.showLoadingIndication()

            // Cancels any load still running, so markers from an older viewport stop arriving.
            storesAndMallsDisposable.dispose()
            // The map is cleared when the cache exceeds 150 markers or the zoom differs from the
            // last load, because clusters built for another zoom would not match.
            if (loadedViewModels.size > MARKER_CLEAR_THRESHOLD || formerZoom != zoom) {
                view.clearMap()
                loadedViewModels.clear()
            }
            formerZoom = zoom

            // Length of the visible-area diagonal. Example: 5000 m gives a clustering distance of
            // 5000 / 100 = 50 m.
            val distance: Float = DistanceUtil.distanceInMeters(LatLng(southWestLat, southWestLng), LatLng(northEastLat, northEastLng))

            val clusterDistance = distance.toDouble() / CLUSTERING_SCREEN_FRACTION

            // Zips the stores and malls for the viewport with the last user location. Each
            // location is mapped on the computation scheduler, the list is clustered, and each
            // cluster is mapped back to a marker view model.
            storesAndMallsDisposable = Single.zip(interactor.getStoresAndMalls(cameraPosition.latitude, cameraPosition.longitude, southWestLat, southWestLng, northEastLat, northEastLng, filter), getLastUserLocationUseCase.run(), BiFunction<List<ShoppingLocation>, UserLocation, Pair<List<ShoppingLocation>, UserLocation>> { obreRia: List<ShoppingLocation>, userLocation: UserLocation -> Pair(obreRia, userLocation) })
                    .flatMapPublisher { (obreRia, userLocation) ->
                        Hipster.d("Loaded stores")

                        Observable.fromIterable(obreRia)
                                .observeOn(schedulersProvider.computation)
                                .map { shoppingLocationToMarkerViewModelMapper.map(it, userLocation) }
                                .toList()
                                .toFlowable()
                                .flatMap { markerViewModels ->
                                    val foundSelectedStore = markerViewModels.indexOfFirst { markerViewModel -> markerViewModel.typeId.toString() == filter.id }

                                    val storeLatch = StickToNearbyClusterBuilder<MarkerViewModel>(clusterDistance)
                                    // the filtered store is clustered first so it stays the cluster's anchor
                                    val viewModels = if (foundSelectedStore != -1) {
                                        markerViewModels.toMutableList().apply {
                                            // removeAt returns the element it removes, so this
                                            // moves the filtered store to index 0.
                                            add(0, removeAt(foundSelectedStore))
                                        }
                                    } else markerViewModels
                                    viewModels.forEach { storeLatch.cluster(it) }
                                    // Emits each built cluster separately, so clusters flow
                                    // downstream one by one.
                                    Flowable.fromIterable(storeLatch.build())
                                }
                                .map { clusterMarkerViewModelToMarkerViewModelMapper.map(it, userLocation) }
                    }
                    .onBackpressureBuffer()
                    .zipWith(Flowable.interval(100, TimeUnit.MILLISECONDS).subscribeOn(schedulersProvider.io).observeOn(schedulersProvider.ui).onBackpressureDrop(), BiFunction<MarkerViewModel, Long, MarkerViewModel> { shoppingLocationViewModelCluster, _ -> shoppingLocationViewModelCluster })
                    .doOnNext { Hipster.d("Mapped store") }
                    .observeOn(schedulersProvider.ui)
                    .subscribe(Consumer { markerViewModel ->
                        if (currentMarker == null && filter.type != StoreFilterType.NONE) {
                            view.displayMarkerDetailsInBottomSheet(markerViewModel)
                            currentMarker = markerViewModel
                            updateFavoriteStatus(markerViewModel)
                            loadAdditionalCardContent(markerViewModel)
                            view.setMapPaddingForCollapsedSheet()
                            view.moveToLocation(markerViewModel.lat, markerViewModel.lng, false)
                        }

                        // Keeps a marker already on the map from being added again across reloads
                        // that did not clear the map.
                        if (!loadedViewModels.containsKey(markerViewModel.modelId)) {
                            loadedViewModels[markerViewModel.modelId] = markerViewModel
                            view.addMarkerForShoppingLocation(markerViewModel)
                        }
                    },
                    Consumer {
                        // Both error and completion hide the progress indicator, so it does not
                        // stay visible after a failure.
                        Hipster.e(it, "Error occurred processing malls and stores request. ")
                        view.hideProgressIndication()
                    },
                    Action { view.hideProgressIndication() })
        }
    }
}
