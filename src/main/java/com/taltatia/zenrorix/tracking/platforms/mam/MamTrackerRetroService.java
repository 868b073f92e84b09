package com.taltatia.zenrorix.tracking.platforms.mam;

import io.reactivex.Completable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface. The leading '/' makes the path resolve against the host root and drops any
 * path in the base URL. Retrofit rejects null keys or values in the query map.
 */
public interface MamTrackerRetroService {

    /**
     * Method to send a track request to the server.
     *
     * All additional params are sent as query parameters.
     *
     * @param appName The application name as it's configured in the server.
     * @param appVersion The version number of the app.
     * @param installationId Unique ID identifying the current installation.
     * @param action The tracking action type.
     * @param timestamp Unix timestamp as in {@link System#currentTimeMillis}.
     * @param parameters Additional data transmitted as query parameters.
     * @return Completable indicating the success or failure of the request.
     */
    @GET("/v1/track/{appName}/{appVersion}/{installationId}/{action}/{timestamp}")
    Completable track(@Path("appName") String appName, @Path("appVersion") String appVersion,
                      @Path("installationId") String installationId, @Path("action") String action,
                      @Path("timestamp") String timestamp, @QueryMap Map<String, String> parameters);
}
