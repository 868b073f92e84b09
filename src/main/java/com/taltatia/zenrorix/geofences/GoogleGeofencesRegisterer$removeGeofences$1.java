package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;

import l.r;
import l.x.b.a;
import l.x.c.k_2;

/**
 * Runs after geofences are removed successfully. It only writes a debug log.
 */
final class GoogleGeofencesRegisterer$removeGeofences$1 extends k_2 implements a<r> {
    public static final GoogleGeofencesRegisterer$removeGeofences$1 INSTANCE = new GoogleGeofencesRegisterer$removeGeofences$1();

    GoogleGeofencesRegisterer$removeGeofences$1() {
        super(0);
    }

    @Override
    public r invoke() {
        Hipster.d("Cleared geofences");
        return r.a;
    }
}
