package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error handler for processing one notification. It logs without send(), so a failure for one
 * geofence does not stop the others.
 */
final class GeofenceTransitionHandler$onHandleWork$4$2<T> implements Consumer<Throwable> {
    public static final GeofenceTransitionHandler$onHandleWork$4$2 INSTANCE = new GeofenceTransitionHandler$onHandleWork$4$2<>();

    GeofenceTransitionHandler$onHandleWork$4$2() {
    }

    public final void accept(Throwable throwable) {
        Intrinsics.checkNotNullExpressionValue(throwable, "it");
        Hipster.e(throwable);
    }
}
