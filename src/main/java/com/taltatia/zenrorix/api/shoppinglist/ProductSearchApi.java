/*
 * Abstracts fetching a list of strings for a query near a coordinate, within a maximum distance.
 */
package com.taltatia.zenrorix.api.shoppinglist;

import io.reactivex.Single;

import java.util.List;

public interface ProductSearchApi {

    Single<List<String>> getProductList(String deviceType, String query, double latitude, double longitude, double maxDistance);
}
