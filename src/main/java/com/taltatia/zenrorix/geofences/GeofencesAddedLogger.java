/*
 * No-argument callback that logs a debug line once geofences are saved; GoogleGeofencesRegisterer
 * passes INSTANCE as the success handler when adding.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GeofencesAddedLogger extends Lambda<Unit> implements Function0<Unit> {
    public static final GeofencesAddedLogger INSTANCE = new GeofencesAddedLogger();

    GeofencesAddedLogger() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public Unit invoke() {
        Hipster.d("Saved geofences");
        return Unit.INSTANCE;
    }
}
