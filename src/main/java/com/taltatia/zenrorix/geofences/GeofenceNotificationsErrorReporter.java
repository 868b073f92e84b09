/*
 * Rx error consumer that logs a failed geofence notification with a fixed message and calls send()
 * on the log entry; one stateless INSTANCE is shared.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class GeofenceNotificationsErrorReporter<T> implements Consumer<Throwable> {
    public static final GeofenceNotificationsErrorReporter INSTANCE = new GeofenceNotificationsErrorReporter<>();

    GeofenceNotificationsErrorReporter() {
    }

    public final void accept(Throwable throwable) {
        // A null throwable fails here with an exception that names "error".
        Intrinsics.checkNotNullExpressionValue(throwable, "error");
        Hipster.e(throwable, "Could not show geofence notification").send();
    }
}
