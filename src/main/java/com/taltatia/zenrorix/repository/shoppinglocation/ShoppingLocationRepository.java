/*
 * Contract for streaming ShoppingLocation items as an RxJava Flowable: locations near a point,
 * with or without a bounding box, and the stores belonging to one mall.
 */
package com.taltatia.zenrorix.repository.shoppinglocation;

import com.taltatia.zenrorix.api.malls_and_stores.MallsAndStoresApi;

import io.reactivex.Flowable;

public interface ShoppingLocationRepository {

    Flowable<ShoppingLocation> fetchObreRia(double lat, double lng, double topLeftLat, double topLeftLng, double bottomRightLat, double bottomRightLng, MallsAndStoresApi.Filter filter);

    Flowable<ShoppingLocation> fetchObreRia(double lat, double lng, MallsAndStoresApi.Filter filter);

    /**
     * The coordinates are boxed Doubles, so callers may pass null.
     */
    Flowable<ShoppingLocation> getMallObreRia(long mallId, Double lat, Double lng);
}
