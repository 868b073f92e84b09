/*
 * Turns callbacks from the Radar SDK into readable strings and passes each one to Hipster.d. The
 * overridden RadarReceiver methods each build one message per callback. Error statuses and events
 * are first mapped to short labels by the two helpers on the nested Companion, reached through its
 * single static instance. No state is kept between callbacks, so they can arrive in any order.
 */
package com.taltatia.zenrorix.geofences.radar;

import android.content.Context;
import android.location.Location;

import com.taltatia.common.log.Hipster;

import io.radar.sdk.Radar;
import io.radar.sdk.RadarReceiver;
import io.radar.sdk.model.RadarEvent;
import io.radar.sdk.model.RadarGeofence;
import io.radar.sdk.model.RadarPlace;
import io.radar.sdk.model.RadarUser;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class very simple responds to various Radar events by logging them.
 */
public final class GeofenceRadarReceiver extends RadarReceiver {

    /**
     * The one shared instance; the private constructor below prevents any other, and both the
     * error and the event callbacks route through it.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Maps a status to a fixed label; any constant not named in the cases falls to the default
         * and yields "Unknown Error".
         */
        public final String stringForStatus$app_taltatiaRelease(Radar.RadarStatus status) {
            Intrinsics.checkNotNullParameter(status, "status");

            switch (status) {
                case SUCCESS:
                    return "Success";
                case ERROR_PUBLISHABLE_KEY:
                    return "Publishable Key Error";
                case ERROR_PERMISSIONS:
                    return "Permissions Error";
                case ERROR_LOCATION:
                    return "Location Error";
                case ERROR_NETWORK:
                    return "Network Error";
                case ERROR_UNAUTHORIZED:
                    return "Unauthorized Error";
                case ERROR_SERVER:
                    return "Server Error";
                default:
                    return "Unknown Error";
            }
        }

        /**
         * Builds a label from the event type and, for geofence and place events, the geofence
         * description or place name; an entry into a geofence described as Gym gives "Entered
         * geofence Gym".
         */
        public final String stringForEvent$app_taltatiaRelease(RadarEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");

            // Stays "-" for any event type without a case, so such events are reported as "Radar
            // event: -".
            String eventString = "-";

            switch (event.getType()) {
                case USER_ENTERED_GEOFENCE:
                    RadarGeofence geofence = event.getGeofence();
                    // A missing geofence and a geofence without a description both print "-", as
                    // in "Entered geofence -", so the text null never appears in the label.
                    eventString = "Entered geofence "
                            + (geofence == null || geofence.getDescription() == null ? "-" : geofence.getDescription());
                    break;
                case USER_ENTERED_HOME:
                    eventString = "Entered home";
                    break;
                case USER_ENTERED_WORK:
                    eventString = "Entered office";
                    break;
                case USER_EXITED_GEOFENCE:
                    geofence = event.getGeofence();
                    eventString = "Exited geofence "
                            + (geofence == null || geofence.getDescription() == null ? "-" : geofence.getDescription());
                    break;
                case USER_EXITED_HOME:
                    eventString = "Exited home";
                    break;
                case USER_EXITED_WORK:
                    eventString = "Exited office";
                    break;
                case USER_STARTED_TRAVELING:
                    eventString = "Started traveling";
                    break;
                case USER_STOPPED_TRAVELING:
                    eventString = "Stopped traveling";
                    break;
                case USER_ENTERED_PLACE:
                    // Place events use the place name rather than a description, with the same "-"
                    // fallback when the place or its name is null.
                    RadarPlace place = event.getPlace();
                    eventString = "Entered place "
                            + (place == null || place.getName() == null ? "-" : place.getName());
                    break;
                case USER_EXITED_PLACE:
                    place = event.getPlace();
                    eventString = "Exited place "
                            + (place == null || place.getName() == null ? "-" : place.getName());
                    break;
            }

            return eventString;
        }
    }

    @Override
    public void onError(Context context, Radar.RadarStatus status) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(status, "status");

        // The status is translated first, so ERROR_NETWORK arrives as "Radar error: Network
        // Error".
        Hipster.d("Radar error: " + Companion.stringForStatus$app_taltatiaRelease(status));
    }

    @Override
    public void onEventsReceived(Context context, RadarEvent[] events,
                                 RadarUser user) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(events, "events");

        // One message per event in array order; an empty array produces no output.
        for (RadarEvent event : events) {
            Hipster.d("Radar event: " + Companion.stringForEvent$app_taltatiaRelease(event));
        }
    }

    @Override
    public void onLocationUpdated(Context context, Location location,
                                  RadarUser user) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(user, "user");

        // The label depends only on user.getStopped(): true gives "Stopped at", false gives "Moved to".
        String movement = user.getStopped() ? "Stopped at" : "Moved to";

        // Coordinates are printed at full double precision while accuracy is cast to int, which
        // truncates, so 12.7 becomes "accuracy 12 meters".
        Hipster.d("Radar location update: " + movement + " location " + "(" + location.getLatitude()
                + ", " + location.getLongitude() + ") with accuracy " + (int) location.getAccuracy()
                + " meters");
    }

    @Override
    public void onClientLocationUpdated(Context context, Location location, boolean stopped,
                                        Radar.RadarLocationSource source) {
        // Only the source is reported; location and stopped are ignored, and a null source is
        // concatenated as the text null.
        Hipster.d("Radar client location update from " + source);
    }

    @Override
    public void onLog(Context context, String message) {
        Hipster.d("Radar: " + message);
    }
}
