/*
 * Defines the tracking API contract: string keys for additional query parameters and intent
 * extras, numeric action codes, and a track method that turns a parameter bundle into a
 * Completable request. MamTrackingService reuses the brochure, page and A/B-test keys as intent
 * extra names. MamTrackingApiImpl sends the action code as a path segment.
 */
package com.taltatia.zenrorix.tracking.platforms.mam;

import io.reactivex.Completable;

public interface MamTrackingApi {

    /**
     * Query parameter and extra names sent as-is. Changing any value changes what the server or
     * the service receives under that key.
     */
    public static final String KEY_BROCHURE_ID = "brochure_id";
    public static final String KEY_REFERRER = "referrer";
    public static final String KEY_TRACKING_RETRY = "tracking_retry";
    public static final String KEY_GPS_TIME = "gpsTime";
    public static final String KEY_TRIGGER = "trigger";
    public static final String KEY_TRANSITION_TYPE = "type";
    public static final String KEY_DEVICE = "device";
    public static final String KEY_MODEL = "model";
    public static final String KEY_OS = "os";
    public static final String KEY_OS_V = "os_v";
    public static final String KEY_STORE_ID = "store_id";
    public static final String KEY_PUBLISHER_IDS = "publisher_ids";
    public static final String KEY_BROCHURE_IDS = "notification_brochure_ids";
    public static final String KEY_PAGE_NR = "page_nr";
    public static final String KEY_ADVERTISING_ID = "advertisingId";
    public static final String KEY_TEST_NAME = "testName";
    public static final String KEY_TEST_VARIATION = "testVariation";
    public static final String KEY_APPTIMIZE_USER_ID = "apptimizeUserId";
    public static final String KEY_NOTIFICATION_TYPE = "notificationType";
    public static final String KEY_GEOFENCE_TRACKING_ID = "geo_id";
    public static final String KEY_GEOFENCE_TYPES = "geofenceTypes";

    /**
     * Action codes run consecutively from 10000. MamTrackingApiImpl converts them to a decimal
     * string for the action path segment, so 10001 is sent as "10001".
     */
    public static final int ACTION_NEW_INSTALLATION = 10000;
    public static final int ACTION_BROCHURE_WAS_OPENED = 10001;
    public static final int ACTION_FAVORITE_WAS_ADDED = 10002;
    public static final int ACTION_APP_WAS_STARTED = 10003;
    public static final int ACTION_PARTICIPATED_IN_AB_TEST = 10004;
    public static final int ACTION_GEOFENCE_WAS_ENTERED = 10005;


    /**
     * Method to send a track call to the server.
     *
     * @param parameters {@link MamTrackingParameters} bundling up all the necessary tracking params.
     * @return Completable indicating the success or error state of the track call.
     */
    Completable track(MamTrackingParameters parameters);

    /**
     * Holder with a private constructor and one static INSTANCE, so no other instance can be
     * created; it declares no further members.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}
    }
}
