package com.taltatia.zenrorix.geofences;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.taltatia.common.log.Hipster;

import fr.taltatia.android.R;

/**
 * Class that's responsible for creating the geofence notifications, where notification content is
 * stored in a {@link GeofenceNotification} object that first has to be received. Notifications are
 * shown in the notification pane.
 */
public class GeofenceNotifier {

    /**
     * Every geofence notification uses this same id, so showing a new one replaces any previous
     * geofence notification still in the pane.
     */
    private static final int GEOFENCE_NOTIFICATION_ID = 0;

    private final Context context;
    private final NotificationManager notificationManager;

    public GeofenceNotifier(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for all calls. Its extras
     * are overwritten by the latest notification's intent.
     */
    private PendingIntent getPendingIntent(Intent intent) {
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void showNotification(Notification notification) {
        notificationManager.notify(GEOFENCE_NOTIFICATION_ID, notification);
    }

    /**
     * Shows a generic push notification in the notification pane using data contained in given
     * {@code notification} object.
     *
     * @param notification Notification to show
     */
    public void notifyGeofence(GeofenceNotification notification) {
        // The "geofences" channel must already exist on Android 8 and later, or the system drops
        // the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "geofences");
        builder.setContentTitle(notification.getTitle());
        builder.setContentText(notification.getText());
        builder.setSmallIcon(R.drawable.ic_stat_logo);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setContentIntent(getPendingIntent(notification.getIntent()));
        // Tapping the notification removes it from the pane.
        builder.setAutoCancel(true);

        Hipster.d("Showing notification for %s with text \"%s\"", notification.getTitle(), notification.getText());
        showNotification(builder.build());
    }

}
