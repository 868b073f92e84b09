package com.taltatia.zenrorix.tracking.platforms.localytics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltatia.common.gdpr.BaseSdk;
import com.taltatia.zenrorix.tracking.uem.PerformanceTracker;

/**
 * Implementations must fulfil PerformanceTracker and BaseSdk as well as the methods declared here.
 */
public interface LocalyticsTracker extends PerformanceTracker, BaseSdk {

    /**
     * Key of the random figure profile attribute, shared through the interface by every
     * implementation.
     */
    String PROFILE_ATTR_RANDOM_FIGURE = "randomFigure";

    /**
     * Initializes the tracker with the current push notification state.
     *
     * @param isPushDisabled indicates if the push notifications in application is disabled
     */
    void init(boolean isPushDisabled);

    /**
     * Sets whether push notifications are disabled.
     *
     * @param isPushDisabled indicates if the push notifications in application is disabled
     */
    void setPushDisabled(boolean isPushDisabled);

    /**
     * This method is called when the user interacted with a push notification.
     *
     * @param intent The notification intent.
     */
    void handlePushNotificationOpened(Intent intent);

    /**
     * This method is called when a remote notification is received.
     *
     * @param params Notification parameters
     */
    void tagPushReceivedEvent(Bundle params);

    /**
     * Takes no location argument, so the implementation has to obtain the location itself.
     */
    void setLocation();

    void pauseDataUploading(boolean isPauseUploading);

    void onNewIntent(Activity activity, Intent intent);

    void setCustomDimensions();

}
