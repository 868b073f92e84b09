package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;

import l.r;
import l.x.b.a;
import l.x.c.k_2;

/**
 * Runs after geofences are added successfully. It only writes a debug log.
 */
final class GoogleGeofencesRegisterer$addGeofences$1 extends k_2 implements a<r> {
    public static final GoogleGeofencesRegisterer$addGeofences$1 INSTANCE = new GoogleGeofencesRegisterer$addGeofences$1();

    GoogleGeofencesRegisterer$addGeofences$1() {
        super(0);
    }

    @Override
    public r invoke() {
        Hipster.d("Saved geofences");
        return r.a;
    }
}
