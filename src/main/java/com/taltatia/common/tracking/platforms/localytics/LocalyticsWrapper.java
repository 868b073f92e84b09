/*
 * Declares the operations the tracking code uses from the Localytics SDK, so callers depend on
 * this interface instead of the SDK's static methods; LocalyticsWrapperImpl forwards each one to
 * the SDK, and LocalyticsInAppMessageQueueImpl calls dismissCurrentInAppMessage and
 * triggerInAppMessage through it.
 */
package com.taltatia.common.tracking.platforms.localytics;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.taltatia.common.location.UserLocation;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsCustomDimension;

import java.util.Map;

public interface LocalyticsWrapper {
    void autoIntegrate(Application application);

    void dismissCurrentInAppMessage();

    void handlePushNotificationOpened(Intent intent);

    void handleTestMode(Intent intent);

    boolean isOptedOut();

    void onNewIntent(Activity activity, Intent intent);

    void pauseDataUploading(boolean shouldBePaused);

    void registerLifecycleCallback(Application application);

    void setCustomDimension(LocalyticsCustomDimension customDimension, String value);

    void setCustomerId(String customerId);

    void setInAppMessageDismissButtonImage(Resources resources, Bitmap bitmap);

    void setLocation(UserLocation userLocation);

    void setLoggingEnabled(boolean shouldEnableLogging);

    void setOptedOut(boolean shouldOptOutOfLocalytics);

    void setPrivacyOptedOut(boolean appOptedOut);

    void setProfileAttribute(String attributeName, long attributeValue);

    /**
     * LocalyticsWrapperImpl forwards this flag to the SDK's notifications-disabled setting.
     */
    void setPushDisabled(boolean pushDisabled);

    void setPushRegistrationId(String registrationId);

    /**
     * The value is in seconds; LocalyticsWrapperImpl passes it on as the session_timeout option.
     */
    void setSessionTimeOutInterval(int seconds);

    void tagEvent(String eventName, Map<String, String> attributes);

    void tagPushReceivedEvent(Bundle extras);

    void tagScreen(String screen);

    /**
     * LocalyticsWrapperImpl logs a BadParcelableException here and returns normally instead of
     * throwing.
     */
    void triggerInAppMessage(String inAppMessageCampaignId);

}
