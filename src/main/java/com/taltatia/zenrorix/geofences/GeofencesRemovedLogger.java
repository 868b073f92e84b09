/*
 * No-argument callback that logs a debug line once geofences are cleared;
 * GoogleGeofencesRegisterer passes INSTANCE as the success handler when removing.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GeofencesRemovedLogger extends Lambda<Unit> implements Function0<Unit> {
    public static final GeofencesRemovedLogger INSTANCE = new GeofencesRemovedLogger();

    GeofencesRemovedLogger() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public Unit invoke() {
        Hipster.d("Cleared geofences");
        return Unit.INSTANCE;
    }
}
