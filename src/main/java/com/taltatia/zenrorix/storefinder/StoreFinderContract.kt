/*
 * Declares the three roles of the store finder map screen. The presenter receives map lifecycle,
 * camera and tap events. The view draws markers and fills a bottom sheet. The interactor loads
 * shopping locations and brochures as RxJava Singles. Marker and sheet callbacks pass
 * MarkerViewModel instances between presenter and view.
 */
package com.taltatia.zenrorix.storefinder

import android.app.Activity

import com.taltatia.api.portal.domain.model.ShoppingLocation
import com.taltatia.api.portal.domain.model.StoreFilter
import com.taltatia.model.Brochure
import com.google.android.gms.maps.model.LatLng

import io.reactivex.Single

interface StoreFinderContract {

    interface Presenter {
        fun onViewCreated()
        /**
         * Carries the camera centre, the south-west and north-east corners of the visible area,
         * and the zoom level.
         */
        fun onCameraChange(cameraPosition: LatLng, southWestLat: Double, southWestLng: Double, northEastLat: Double, northEastLng: Double, zoom: Float)
        /**
         * Gives the presenter its view together with a StoreFilter; no other member here passes
         * the view in.
         */
        fun onCreate(view: View, filter: StoreFilter)
        fun onDestroyView()
        fun onDestroy()
        fun onMapReady()
        fun onMarkerClicked(markerId: String)
        fun onBrochureClicked(brochureId: Long, pageCount: Int, dynamicBrochure: Boolean, format: String, placement: String)
        fun onShoppingLocationFromSheetClicked(markerViewModel: MarkerViewModel)
        fun onToggleFavorite(markerViewModel: MarkerViewModel)
        fun onReportWrongDataIconClicked(markerViewModel: MarkerViewModel)
    }

    interface View {
        fun displayMarkerDetailsInBottomSheet(shoppingLocationViewModel: MarkerViewModel)
        fun setMapPaddingForCollapsedSheet()
        fun addMarkerForShoppingLocation(locations: MarkerViewModel)
        fun moveToLocation(lat: Double, lng: Double, animate: Boolean)
        fun clearMap()
        fun showLoadingIndication()
        fun hideProgressIndication()
        /**
         * Nullable, so callers must handle a view that has no attached activity.
         */
        fun getActivity(): Activity?
        fun complementStoresToMallInBottomSheet(stores: List<MarkerViewModel>)
        fun complementBrochuresToBottomSheet(storeBrochureViewModels: List<StoreBrochureViewModel>)
        /**
         * Takes the same five values as onBrochureClicked, so a brochure tap can be forwarded
         * unchanged.
         */
        fun openViewerForBrochure(brochureId: Long, pageCount: Int, dynamicBrochure: Boolean, format: String, placement: String)
        fun setFavorite(isFavorite: Boolean)
        fun revealFavoriteStar()
        fun displayNoBrochuresForStore()
        fun openReportWrongDataDialogFragment(markerViewModel: MarkerViewModel)
    }

    interface Interactor {
        /**
         * Takes both a centre point and a min/max bounding box, plus the filter.
         */
        fun getStoresAndMalls(
            lat: Double,
            lng: Double,
            minLat: Double,
            minLng: Double,
            maxLat: Double,
            maxLng: Double,
            filter: StoreFilter
        ): Single<List<ShoppingLocation>>
        fun getStoresForMall(mallId: Long): Single<List<ShoppingLocation>>
        fun getBrochuresForStore(storeId: Long): Single<List<Brochure.SimpleBrochure>>

    }
}
