/*
 * Retrofit declaration of the single GET endpoint. version fills the path segment, each annotated
 * argument becomes one query parameter, and every QueryMap entry is appended as an extra
 * parameter.
 */
package com.taltatia.zenrorix.api.malls_and_stores;

import com.taltatia.zenrorix.api.malls_and_stores.response.MallsAndStoresResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MallsAndStoresRetroService {

    /**
     * Booleans and doubles are sent in their string forms, for example mergeLimit=true.
     */
    @GET("api/shoppingLocation/mallsAndStores/{version}")
    Flowable<MallsAndStoresResponse> getMallsAndStores(
            @Path("version") String version,
            @Query("mergeLimit") boolean isMergeLimit,
            @Query("lat") double lat,
            @Query("lng") double lng,
            @Query("limit") int limit,
            @Query("device") String device,
            @Query("provideOpeningHours") boolean provideOpeningHours,
            @QueryMap Map<String, String> queryParams
    );
}
