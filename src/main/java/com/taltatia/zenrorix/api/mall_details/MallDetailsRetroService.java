/*
 * Retrofit endpoint for mall details: version and mallId fill path segments and the rest become
 * query parameters. For example, "v1.0", 42, true, 52.5, 13.4 requests
 * api/shoppingLocation/mallDetails/v1.0/42?provideOpeningHours=true&lat=52.5&lng=13.4 relative to
 * the base URL.
 */
package com.taltatia.zenrorix.api.mall_details;

import com.taltatia.zenrorix.api.mall_details.response.MallDetailsResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface MallDetailsRetroService {

    @GET("api/shoppingLocation/mallDetails/{version}/{mallId}")
    Flowable<MallDetailsResponse> getStoreDetails(@Path("version") String version,
                                                  @Path("mallId") long mallId,
                                                  @Query("provideOpeningHours") boolean provideOpeningHours,
                                                  @Query("lat") double lat,
                                                  @Query("lng") double lng);
}
