/*
 * Rx error consumer that logs any Throwable through Hipster.e with no message and without calling
 * send(); one stateless INSTANCE is shared.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class GeofenceNotificationErrorLogger<T> implements Consumer<Throwable> {
    public static final GeofenceNotificationErrorLogger INSTANCE = new GeofenceNotificationErrorLogger<>();

    GeofenceNotificationErrorLogger() {
    }

    public final void accept(Throwable throwable) {
        // Throws if the delivered throwable is null, before anything is logged.
        Intrinsics.checkNotNullExpressionValue(throwable, "it");
        Hipster.e(throwable);
    }
}
