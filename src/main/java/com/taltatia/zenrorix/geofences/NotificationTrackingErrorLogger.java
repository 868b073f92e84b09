/*
 * Logs a failure to insert a notification row for retry at error level and sends the log entry.
 * One shared instance serves as the error handler.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class NotificationTrackingErrorLogger<T> implements Consumer<Throwable> {

    public static final NotificationTrackingErrorLogger INSTANCE = new NotificationTrackingErrorLogger<Object>();

    @Override
    public final void accept(Throwable it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Hipster.e(it, "Geofence Notification tracking to mam failed").send();
    }
}
