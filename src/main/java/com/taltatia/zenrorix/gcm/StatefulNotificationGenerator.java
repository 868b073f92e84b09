package com.taltatia.zenrorix.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.taltatia.common.dependency_injection.ApplicationScope;

import java.util.List;

import javax.inject.Inject;

/**
 * Class notifies user about changes in his favorites. Notifications are created by parsing
 * the payload data of a push message.
 *
 *  - incoming JSONString is translated into a list of NotificationFavorite
 *  - the notification mapper stores the raw favorite notifications in an map
 *  - based on the map state a corresponding notification dialog is requested
 *
 */
@ApplicationScope
public class StatefulNotificationGenerator {

    /**
     * One instance per application scope, so the mapper's state builds up across push messages
     * until clearNotification is called.
     */
    private final NotificationManager mNotificationManager;

    private final NotificationPayloadParser mNotificationPayloadParser;

    private final NotificationMapper mNotificationMapper;

    private final NotificationBuilder mNotificationBuilder;

    @Inject
    public StatefulNotificationGenerator(
            final Context context,
            final NotificationPayloadParser notificationPayloadParser,
            final NotificationBuilder notificationBuilder
    ) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        mNotificationPayloadParser = notificationPayloadParser;
        mNotificationMapper = new NotificationMapper(context);
        mNotificationBuilder = notificationBuilder;
    }


    private void showNotification(Notification notification) {
        // A fixed id of 1 makes each new notification replace the one already shown.
        mNotificationManager.notify(1, notification);
    }

    /**
     * Only the accumulated state is cleared. A notification already on screen is not removed here.
     */
    public void clearNotification() {
        mNotificationMapper.clearNotificationMap();
    }

    public void generateFromJsonString(final String jsonString) {
        final List<NotificationFavorite> fromList = mNotificationPayloadParser.parseJsonString
                (jsonString);

        // An empty or unparseable payload leaves both the state and the display unchanged.
        if (fromList.isEmpty()) {
            return;
        }

        mNotificationMapper.addToNotificationMap(fromList);

        // The builder receives the whole accumulated map, not just this payload. It may return
        // null, and then nothing is shown.
        Notification notification = mNotificationBuilder.build(mNotificationMapper.getNotificationMap());

        if (notification != null) {
            showNotification(notification);
        }
    }
}
