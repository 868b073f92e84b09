/*
 * Describes the GET request Retrofit builds for product suggestions; every argument becomes a
 * query parameter.
 */
package com.taltatia.zenrorix.api.shoppinglist;

import com.taltatia.zenrorix.api.shoppinglist.response.ProductSearchResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProductSearchRetroService {

    /**
     * The path has no leading slash, so it is resolved under the base URL's own path.
     */
    @GET("iphone/api/v1/productSearch/suggest")
    Single<ProductSearchResponse> getSearchSuggestions(@Query("device") String deviceType, @Query("query") String query, @Query("lat") double latitude, @Query("lng") double longitude, @Query("maxDistance") double maxDistance);
}
