/*
 * Logs a failed geofence registration as a one-argument Kotlin-style function. When the exception
 * is a Play services ApiException, the message is chosen from its status code; any other exception
 * gets a generic message. GoogleGeofencesRegisterer passes INSTANCE as the error callback to
 * toCompletable.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AddGeofencesErrorLogger extends Lambda<Unit> implements Function1<Exception, Unit> {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final AddGeofencesErrorLogger INSTANCE = new AddGeofencesErrorLogger();

    AddGeofencesErrorLogger() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public Unit invoke(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        if (exception instanceof com.google.android.gms.common.api.ApiException) {
            int statusCode = ((com.google.android.gms.common.api.ApiException) exception).getStatusCode();
            // Code 1000 is logged without calling send(). Codes 1001 and 1002 get their own
            // messages, and every other code falls back to the generic one; all of these are sent.
            if (statusCode == 1000) {
                Hipster.e(exception, "Geofence service not available");
            } else if (statusCode != 1001) {
                if (statusCode != 1002) {
                    Hipster.e(exception, "Could not add geofences").send();
                } else {
                    Hipster.e(exception, "Too many pending intents").send();
                }
            } else {
                Hipster.e(exception, "User has more than 100 geofences set").send();
            }
        } else {
            Hipster.e(exception, "Could not add geofences").send();
        }
        return Unit.INSTANCE;
    }
}
