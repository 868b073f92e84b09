/*
 * Package-private Retrofit interface for the store details GET request, created by
 * StoreDetailApiImpl.
 */
package com.taltatia.zenrorix.api.store_details;

import com.taltatia.zenrorix.api.store_details.reponse.StoreDetailsResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface StoreDetailsRetroService {

    /**
     * Version and id fill the path, so v1.0 and 42 give api/shoppingLocation/storeDetails/v1.0/42;
     * the flag and the coordinates go in the query string.
     */
    @GET("api/shoppingLocation/storeDetails/{version}/{storeId}")
    Flowable<StoreDetailsResponse> getStoreDetails(@Path("version") String version,
                                                   @Path("storeId") long id,
                                                   @Query("provideOpeningHours") boolean provideOpeningHours,
                                                   @Query("lat") double lat,
                                                   @Query("lng") double lng);
}
