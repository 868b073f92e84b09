/*
 * Declares the Portal backend calls the app makes, each returning an RxJava Single or Completable.
 * Through ShelfBrochuresApi it also carries the shelf brochure queries. PortalApiImpl answers
 * these calls by forwarding them to a Retrofit service.
 */
package com.taltatia.zenrorix.api.portal;

import com.taltatia.zenrorix.api.portal.model.BasicConfigNetworkModel;
import com.taltatia.zenrorix.api.portal.model.StoreNetworkModel;
import com.taltatia.zenrorix.api.portal.model.WatcherNetworkModel;
import com.taltatia.zenrorix.api.portal.response.BrochurePagesListApiResponse;
import com.taltatia.zenrorix.api.portal.response.BrochureSearchApiResponse;
import com.taltatia.zenrorix.api.portal.response.ResultApiResponse;
import com.taltatia.zenrorix.api.portal.response.TrafficControlApiResponse;
import com.taltatia.zenrorix.api.portal.response.WatchersApiResponse;
import com.taltatia.zenrorix.api.shelf_brochures.ShelfBrochuresApi;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Contract for Portal API
 */
public interface PortalApi extends ShelfBrochuresApi {

    Single<TrafficControlApiResponse> getBrochureForCampaign(String slotId, double lat, double lng);

    /**
     * The result is the configuration already unwrapped from its response envelope, with its
     * request URLs collected by BasicConfigNetworkModelDeserializer.
     */
    Single<BasicConfigNetworkModel> getBasicConfig(String deviceType);

    Single<StoreNetworkModel> getGeofenceStoreDetails(long storeId, String deviceType,
                                                      double lat, double lng, int maxDistance);

    /**
     * Call the service at a given URL. No parsing or data model mapping is done.
     *
     * @param url raw url of a service call
     */
    Completable call(String url);

    Single<ResultApiResponse> disableUserProfile(String installId);

    Single<BrochurePagesListApiResponse> getBrochurePagesList(String brochureIdPagePairs);

    Single<BrochureSearchApiResponse> getBrochuresSearchByTagResult(String searchQuery, double lat, double lng,
                                                                    double maxDistance, String deviceType);

    /**
     * Unlike the coordinates in the other calls, lat and lng are boxed here, so null may be
     * passed; the Retrofit layer then leaves those query parameters out.
     */
    Single<WatchersApiResponse> getWatchers(String installId, String deviceToken,
                                            Double lat, Double lng);

    /**
     * favoriteType, favoriteValue and the two coordinates all end up as URL path segments of the
     * request.
     */
    Single<WatcherNetworkModel> addWatcher(String installId, String deviceToken,
                                           double lat, double lng, String favoriteType,
                                           String favoriteValue);

    /**
     * Both mark-as-read calls signal only completion or an error; no body is handed back.
     */
    Completable markWatcherAsRead(String installId, String watcherId);

    Completable markBrochureAsRead(String installId, String brochureId,
                                   String brochureOpeningViewType);
}
