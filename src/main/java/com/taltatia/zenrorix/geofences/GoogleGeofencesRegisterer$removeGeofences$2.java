package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;

import l.r;
import l.x.b.b;
import kotlin.jvm.internal.Intrinsics;
import l.x.c.k_2;

/**
 * Removal failures are logged without send(), unlike most add failures.
 */
final class GoogleGeofencesRegisterer$removeGeofences$2 extends k_2 implements b<Exception, r> {
    public static final GoogleGeofencesRegisterer$removeGeofences$2 INSTANCE = new GoogleGeofencesRegisterer$removeGeofences$2();

    GoogleGeofencesRegisterer$removeGeofences$2() {
        super(1);
    }

    @Override
    public r invoke(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        Hipster.e(exception, "Could not remove geofences");
        return r.a;
    }
}
