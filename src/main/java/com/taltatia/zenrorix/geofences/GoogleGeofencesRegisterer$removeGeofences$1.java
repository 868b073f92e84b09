package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after geofences are removed successfully. It only writes a debug log.
 */
final class GoogleGeofencesRegisterer$removeGeofences$1 extends Lambda<Unit> implements Function0<Unit> {
    public static final GoogleGeofencesRegisterer$removeGeofences$1 INSTANCE = new GoogleGeofencesRegisterer$removeGeofences$1();

    GoogleGeofencesRegisterer$removeGeofences$1() {
        super(0);
    }

    @Override
    public Unit invoke() {
        Hipster.d("Cleared geofences");
        return Unit.INSTANCE;
    }
}
