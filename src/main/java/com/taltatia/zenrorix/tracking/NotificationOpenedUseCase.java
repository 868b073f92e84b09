/*
 * Handles a push notification being opened. run() reads the notification id and type from the
 * intent's extras and reports a PushNotificationOpened event through the TrackingEventNotifier
 * only when that event has an id. It then passes the intent to LocalyticsTracker, even when the
 * extras are missing or no event is sent.
 */
package com.taltatia.zenrorix.tracking;

import android.content.Intent;
import android.os.Bundle;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.tracking.events.PushNotificationOpened;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationOpenedUseCase {

    private final TrackingEventNotifier trackingEventNotifier;
    private final LocalyticsTracker localyticsTracker;

    public NotificationOpenedUseCase(TrackingEventNotifier trackingEventNotifier,
                                     LocalyticsTracker localyticsTracker) {
        Intrinsics.checkNotNullParameter(trackingEventNotifier, "trackingEventNotifier");
        Intrinsics.checkNotNullParameter(localyticsTracker, "localyticsTracker");
        this.trackingEventNotifier = trackingEventNotifier;
        this.localyticsTracker = localyticsTracker;
    }

    /**
     * Bundle.getString returns null for a missing key, so absent extras become null fields instead
     * of failing.
     */
    private String notificationId(Bundle bundle) {
        return bundle.getString("notificationId");
    }

    private String notificationType(Bundle bundle) {
        return bundle.getString("notificationType");
    }

    private PushNotificationOpened pushNotificationOpenedEvent(Bundle bundle) {
        return new PushNotificationOpened(notificationId(bundle), notificationType(bundle));
    }

    public void run(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            PushNotificationOpened pushNotificationOpened = pushNotificationOpenedEvent(bundle);
            // An event whose getId() is null is discarded here, so the notifier only sees events
            // with an id; the type may still be null.
            if (!(pushNotificationOpened.getId() != null)) {
                pushNotificationOpened = null;
            }
            if (pushNotificationOpened != null) {
                trackingEventNotifier.notifyEvent(pushNotificationOpened);
            }
        }

        localyticsTracker.handlePushNotificationOpened(intent);
    }
}
