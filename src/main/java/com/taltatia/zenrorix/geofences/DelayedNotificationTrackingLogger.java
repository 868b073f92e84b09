/*
 * Logs the tracking error it was built with, at debug level, once a notification row has been
 * stored for retry. The stored row itself is ignored.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.geofences.v2.model.NotificationDatabaseModel;

import io.reactivex.functions.Consumer;

final class DelayedNotificationTrackingLogger<T> implements Consumer<NotificationDatabaseModel> {

    final Throwable error;

    @Override
    public final void accept(NotificationDatabaseModel it) {
        Hipster.d(this.error, "Notification tracking delayed");
    }

    DelayedNotificationTrackingLogger(Throwable error) {
        this.error = error;
    }
}
