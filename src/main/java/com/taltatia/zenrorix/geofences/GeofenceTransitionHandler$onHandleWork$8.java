package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final error handler for the whole geofence stream. It reports the error with send().
 */
final class GeofenceTransitionHandler$onHandleWork$8<T> implements Consumer<Throwable> {
    public static final GeofenceTransitionHandler$onHandleWork$8 INSTANCE = new GeofenceTransitionHandler$onHandleWork$8<>();

    GeofenceTransitionHandler$onHandleWork$8() {
    }

    public final void accept(Throwable throwable) {
        Intrinsics.checkNotNullExpressionValue(throwable, "error");
        Hipster.e(throwable, "Could not show geofence notification").send();
    }
}
