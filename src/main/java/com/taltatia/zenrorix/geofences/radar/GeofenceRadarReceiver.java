package com.taltatia.zenrorix.geofences.radar;

import android.content.Context;
import android.location.Location;

import com.taltatia.common.log.Hipster;

import io.radar.sdk.c;
import io.radar.sdk.h.d;
import io.radar.sdk.h.e;
import io.radar.sdk.h.g_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class very simple responds to various Radar events by logging them.
 */
public final class GeofenceRadarReceiver extends c {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Maps each status to a fixed log label. Any status without a case here, including one
         * added to the enum later, gets "Unknown Error".
         */
        public final String stringForStatus$app_taltatiaRelease(io.radar.sdk.a.c status) {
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

        public final String stringForEvent$app_taltatiaRelease(d event) {
            Intrinsics.checkNotNullParameter(event, "event");

            // Stays "-" for any event type that has no case below, because the switch has no
            // default branch.
            String eventString = "-";

            switch (event.c()) {
                case USER_ENTERED_GEOFENCE:
                    e geofence = event.a();
                    // Uses "-" when there is no geofence or its value is null, so the log line
                    // never ends in the text "null".
                    eventString = "Entered geofence "
                            + (geofence == null || geofence.a() == null ? "-" : geofence.a());
                    break;
                case USER_ENTERED_HOME:
                    eventString = "Entered home";
                    break;
                case USER_ENTERED_OFFICE:
                    eventString = "Entered office";
                    break;
                case USER_EXITED_GEOFENCE:
                    // This reuses the geofence variable declared in the entered case, because all
                    // switch cases share one scope. Moving that case or renaming the variable
                    // breaks this line.
                    geofence = event.a();
                    eventString = "Exited geofence "
                            + (geofence == null || geofence.a() == null ? "-" : geofence.a());
                    break;
                case USER_EXITED_HOME:
                    eventString = "Exited home";
                    break;
                case USER_EXITED_OFFICE:
                    eventString = "Exited office";
                    break;
                case USER_STARTED_TRAVELING:
                    eventString = "Started traveling";
                    break;
                case USER_STOPPED_TRAVELING:
                    eventString = "Stopped traveling";
                    break;
                case USER_ENTERED_PLACE:
                    // The place cases follow the same pattern. The variable declared here is
                    // reused in the exited case.
                    g_2 place = event.b();
                    eventString = "Entered place "
                            + (place == null || place.a() == null ? "-" : place.a());
                    break;
                case USER_EXITED_PLACE:
                    place = event.b();
                    eventString = "Exited place "
                            + (place == null || place.a() == null ? "-" : place.a());
                    break;
            }

            return eventString;
        }
    }

    @Override
    public void onError(Context context, io.radar.sdk.a.c status) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(status, "status");

        Hipster.d("Radar error: " + Companion.stringForStatus$app_taltatiaRelease(status));
    }

    @Override
    public void onEventsReceived(Context context, d[] events,
                                 io.radar.sdk.h.j_2 user) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(events, "events");
        Intrinsics.checkNotNullParameter(user, "user");

        // Writes one log line per event. An empty array logs nothing.
        for (d event : events) {
            Hipster.d("Radar event: " + Companion.stringForEvent$app_taltatiaRelease(event));
        }
    }

    @Override
    public void onLocationUpdated(Context context, Location location,
                                  io.radar.sdk.h.j_2 user) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(user, "user");

        // The label depends only on user.e(): true gives "Stopped at", false gives "Moved to".
        String movement = user.e() ? "Stopped at" : "Moved to";

        // The int cast truncates accuracy to whole meters, so 12.9 is logged as 12.
        Hipster.d("Radar location update: " + movement + " location " + "(" + location.getLatitude()
                + ", " + location.getLongitude() + ") with accuracy " + (int) location.getAccuracy()
                + " meters");
    }
}
