/*
 * Describes the portal HTTP endpoints for Retrofit. Each method maps to a GET whose relative path
 * is resolved against the base URL given in PortalApiImpl.createService. @Query arguments are
 * appended as query parameters, @Path arguments replace the braced segments, and fixed parameters
 * written into a path string are sent alongside them. Single results are parsed by the Gson
 * converter, while Completable calls report only success or failure.
 */
package com.taltatia.zenrorix.api.portal;

import com.taltatia.zenrorix.api.portal.model.StoreNetworkModel;
import com.taltatia.zenrorix.api.portal.model.WatcherNetworkModel;
import com.taltatia.zenrorix.api.portal.response.BasicConfigApiResponse;
import com.taltatia.zenrorix.api.portal.response.BrochurePagesListApiResponse;
import com.taltatia.zenrorix.api.portal.response.BrochureSearchApiResponse;
import com.taltatia.zenrorix.api.portal.response.ResultApiResponse;
import com.taltatia.zenrorix.api.portal.response.ShelfNetworkResponse;
import com.taltatia.zenrorix.api.portal.response.TrafficControlApiResponse;
import com.taltatia.zenrorix.api.portal.response.WatchersApiResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface PortalApiRetroService {

    @GET("iphone/api/trafficControl/v1.0")
    Single<TrafficControlApiResponse> getBrochureForCampaign(@Query("slotId") String slotId,
                                                             @Query("lat") double lat, @Query("lng") double lng);

    @GET("iphone/api/v1/basicConfiguration")
    Single<BasicConfigApiResponse> getBasicConfiguration(@Query("device") String deviceType);

    /**
     * storeId is inserted into the path and the rest go in the query string. maxDistance is an int
     * here, unlike the double used in the search and shelf calls.
     */
    @GET("api/geofencedShoppingLocation/storeDetails/v1.0/{storeId}")
    Single<StoreNetworkModel> getGeofenceStoreDetails(@Path("storeId") long storeId,
                                                      @Query("device") String deviceType,
                                                      @Query("lat") double lat,
                                                      @Query("lng") double lng,
                                                      @Query("maxDistance") int maxDistance);

    @GET("api/user/disableUserProfile")
    Single<ResultApiResponse> disableUserProfile(@Query("deviceId") String installId);

    /**
     * There is no relative path, so the whole address comes from the url argument. The Completable
     * drops the body, and a non-2xx status ends in an HttpException error.
     */
    @GET
    Completable call(@Url String url);

    /**
     * device=android is fixed in the path, so callers cannot choose the device for this call.
     * brochureIdPagePairs is sent as one preformatted string.
     */
    @GET("iphone/api/v1/brochurePagesList?device=android")
    Single<BrochurePagesListApiResponse> getBrochurePagesList(
            @Query("brochureIdPagePairs") String brochureIdPagePairs);

    @GET("api/v1/brochures/search/byTag?projection=mobile")
    Single<BrochureSearchApiResponse> getBrochuresSearchByTagResult(@Query("query") String searchQuery,
                                                                    @Query("lat") double lat,
                                                                    @Query("lng") double lng,
                                                                    @Query("maxDistance") double maxDistance,
                                                                    @Query("device") String deviceType);

    /**
     * Retrofit drops a null lat or lng from the query, so this request can go out without
     * coordinates; the device and notification provider values are fixed.
     */
    @GET("iphone/api/v1/alert/mobile/{installId}/{deviceToken}/init?device=android" +
            "&notification_provider=ANDROID_GCM")
    Single<WatchersApiResponse> getWatchers(@Path("installId") String installId,
                                            @Path("deviceToken") String deviceToken,
                                            @Query("lat") Double lat, @Query("lng") Double lng);

    /**
     * All six values are path segments, so a null String argument makes Retrofit fail the request.
     * Doubles are written as String.valueOf gives them, so 52.52 becomes "52.52".
     */
    @GET("iphone/api/v1/alert/mobile/{installId}/{deviceToken}/register/{favoriteType}/{favoriteValue}/{lat}/{lng}?device=android" +
            "&notification_provider=ANDROID_GCM")
    Single<WatcherNetworkModel> addWatcher(@Path("installId") String installId,
                                           @Path("deviceToken") String deviceToken,
                                           @Path("favoriteType") String favoriteType,
                                           @Path("favoriteValue") String favoriteValue,
                                           @Path("lat") double lat, @Path("lng") double lng);

    @GET("iphone/api/v1/alert/mobile/{installId}/readAll/{watcherId}")
    Completable markWatcherAsRead(@Path("installId") String installId,
                                  @Path("watcherId") String watcherId);

    /**
     * The viewTypeId segment is filled from the brochureOpeningViewType argument.
     */
    @GET("iphone/api/v1/alert/mobile/{installId}/stat/{brochureId}/{viewTypeId}")
    Completable markBrochureAsRead(@Path("installId") String installId,
                                   @Path("brochureId") String brochureId,
                                   @Path("viewTypeId") String brochureOpeningViewType);

    /**
     * sorting is a path segment and limit is the fixed 200 from PortalApiImpl. map adds extra
     * query entries such as sectorFilter, and an empty map adds nothing.
     */
    @GET("iphone/api/v2/brochures/listView/{sorting}")
    Single<ShelfNetworkResponse> getShelfBrochures(@Path("sorting") String sorting, @Query("lat") double latitude,
                                                   @Query("lng") double longitude, @Query("maxDistance") double maxDistance,
                                                   @Query("limit") int limit, @Query("device") String deviceType,
                                                   @QueryMap Map<String, String> map);
}
