/*
 * Turns responses from two remote APIs into one flat stream of ShoppingLocation values. Both
 * fetchObreRia variants ask the malls-and-stores API for results near a point, with a fixed limit,
 * and merge each response's stores and malls into the stream. getMallObreRia asks the mall-details
 * API for one mall and emits only the stores listed in it. Every source record is copied field by
 * field into a ShoppingLocation, and text that a source lacks becomes "".
 */
package com.taltatia.zenrorix.repository.shoppinglocation;

import com.taltatia.zenrorix.api.mall_details.MallDetailsApi;
import com.taltatia.zenrorix.api.malls_and_stores.MallsAndStoresApi;
import com.taltatia.zenrorix.api.malls_and_stores.response.Mall;
import com.taltatia.zenrorix.api.malls_and_stores.response.Store;

import io.reactivex.Flowable;

import java.util.List;

public class ShoppingLocationRepositoryImpl implements ShoppingLocationRepository {
    /**
     * Passed as the limit argument to both malls-and-stores queries, so it caps how many results
     * each request asks for.
     */
    private static final int LOAD_LIMIT_STORES = 50;

    /**
     * The constructor is package-private, so code outside this package gets an instance through
     * ShoppingLocationRepositoryImpl_Factory.
     */
    ShoppingLocationRepositoryImpl(
            MallsAndStoresApi mallsAndStoresApi,
            MallDetailsApi mallDetailsApi
    ) {
        this.mallsAndStoresApi = mallsAndStoresApi;
        this.mallDetailsApi = mallDetailsApi;
    }

    private final MallsAndStoresApi mallsAndStoresApi;
    private final MallDetailsApi mallDetailsApi;


    /**
     * Emits one MALL location per list entry, in list order. A mall has no telephone number,
     * additional information or open status, so those three slots get "". An empty list gives a
     * stream that completes at once.
     */
    private Flowable<ShoppingLocation> mallsToShoppingLocationObservable(List<Mall> malls) {

        return Flowable.fromIterable(malls)
                .map(mall -> new ShoppingLocation(
                        ShoppingLocation.Type.MALL,

                        mall.getId(),
                        mall.getLat(),
                        mall.getLng(),
                        mall.getMarkerHighResUrl(),
                        mall.getStreet(),
                        mall.getCity(),
                        mall.getZip(),
                        mall.getMarkerWidth(),
                        mall.getMarkerHeight(),
                        mall.getPublisherId(),
                        mall.getPublisherName(),
                        mall.getOpeningHours(),
                        "",
                        mall.getTitle(),
                        "",
                        mall.getBrochureCount(),
                        "",
                        mall.getLargeLogoUrl(),
                        mall.getPublisherType(),
                        mall.shouldShowTitle()
                ) {
                });
    }

    /**
     * Emits one STORE location per list entry. The open status is read from the store's
     * opening-hours detail, and a null status becomes "", so ShoppingLocation.openStatus is never
     * null for stores.
     */
    private Flowable<ShoppingLocation> storesToShoppingLocationObservable(List<Store> stores) {
        return Flowable.fromIterable(stores)
                .map(store -> new ShoppingLocation(
                        ShoppingLocation.Type.STORE,

                        store.getId(),
                        store.getLat(),
                        store.getLng(),
                        store.getMarkerHighResUrl(),
                        store.getStreet(),
                        store.getCity(),
                        store.getZip(),
                        store.getMarkerWidth(),
                        store.getMarkerHeight(),
                        store.getPublisherId(),
                        store.getPublisherName(),
                        store.getOpeningHours(),
                        store.getTelNumber(),
                        store.getTitle(),
                        store.getAdditionalInformation(),
                        store.getBrochureCount(),
                        store.getOpeningHoursDetail().getStatus() != null ? store.getOpeningHoursDetail().getStatus() : "",
                        store.getLargeLogoUrl(),
                        store.getPublisherType(),
                        store.shouldShowTitle()
                ));
    }

    /**
     * The first argument is fixed to true and the limit to LOAD_LIMIT_STORES. For each response
     * the API emits, flatMap replaces it with its stores merged with its malls, so subscribers see
     * only ShoppingLocation items and never the response itself.
     */
    @Override
    public Flowable<ShoppingLocation> fetchObreRia(double lat, double lng, double topLeftLat, double topLeftLng, double bottomRightLat, double bottomRightLng, MallsAndStoresApi.Filter filter) {
        return mallsAndStoresApi.gatMallsAndStores(true, lat, lng, topLeftLat, topLeftLng, bottomRightLat, bottomRightLng, LOAD_LIMIT_STORES, filter)
                .flatMap(mallsAndStoresResponse ->
                        storesToShoppingLocationObservable(mallsAndStoresResponse.getStores())
                                .mergeWith(mallsToShoppingLocationObservable(mallsAndStoresResponse.getMalls()))
                );
    }

    /**
     * Requests the mall details with the flag false and the given coordinates. The stores inside
     * that response are flattened and mapped to STORE entries; the mall itself is never emitted.
     * The response's markerUrl fills the markerHighResUrl slot, and a null open status becomes "".
     */
    @Override
    public Flowable<ShoppingLocation> getMallObreRia(long mallId, Double lat, Double lng) {

        return mallDetailsApi.getMallDetails(mallId, false, lat, lng) // TODO null-safety
                .flatMap(mallDetailsResponse -> Flowable.fromIterable(mallDetailsResponse.stores)) // TODO null-safety
                .map(storeDetailResponse -> new ShoppingLocation(
                        ShoppingLocation.Type.STORE,

                        storeDetailResponse.id,
                        storeDetailResponse.lat,
                        storeDetailResponse.lng,
                        storeDetailResponse.markerUrl,
                        storeDetailResponse.street,
                        storeDetailResponse.city,
                        storeDetailResponse.zip,
                        storeDetailResponse.markerWidth,
                        storeDetailResponse.markerHeight,
                        storeDetailResponse.publisherId,
                        storeDetailResponse.publisherName,
                        storeDetailResponse.openingHours,
                        storeDetailResponse.telNumber,
                        storeDetailResponse.title,
                        storeDetailResponse.additionalInformation,
                        storeDetailResponse.brochureCount,
                        storeDetailResponse.openingHoursDetail.status == null ? "" : storeDetailResponse.openingHoursDetail.status,
                        storeDetailResponse.largeLogoUrl,
                        storeDetailResponse.publisherType,
                        storeDetailResponse.showTitle
                ));
    }

    /**
     * Same mapping and merge as the bounded variant, but the query carries only the centre point,
     * without the corner coordinates.
     */
    @Override
    public Flowable<ShoppingLocation> fetchObreRia(double lat, double lng, MallsAndStoresApi.Filter filter) {
        return mallsAndStoresApi.gatMallsAndStores(true, lat, lng, LOAD_LIMIT_STORES, filter)
                .flatMap(mallsAndStoresResponse ->
                        storesToShoppingLocationObservable(mallsAndStoresResponse.getStores())
                                .mergeWith(mallsToShoppingLocationObservable(mallsAndStoresResponse.getMalls()))
                );
    }
}
