/*
 * Single-argument callback that logs a failure to remove geofences with a fixed message;
 * GoogleGeofencesRegisterer passes INSTANCE as the error handler for removal.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RemoveGeofencesErrorLogger extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final RemoveGeofencesErrorLogger INSTANCE = new RemoveGeofencesErrorLogger();

    RemoveGeofencesErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        // Unlike the add logger, no status code is inspected and send() is not called.
        Hipster.e(exception, "Could not remove geofences");
        return Unit.INSTANCE;
    }
}
