/*
 * Adapts the LocalyticsWrapper calls onto the static Localytics SDK, mostly one SDK call per
 * method, and logs most of them at debug level through Hipster first. It holds no state of its
 * own, so every effect lives in the SDK; a few methods reshape their input on the way, turning a
 * UserLocation into an android Location, a dimension enum into its id and a session timeout into
 * an options map.
 */
package com.taltatia.common.tracking.platforms.localytics;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.BadParcelableException;
import android.os.Bundle;

import com.taltatia.common.location.UserLocation;
import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsCustomDimension;
import com.localytics.android.Localytics;
import com.localytics.android.LocalyticsActivityLifecycleCallbacks;

import java.util.HashMap;
import java.util.Map;

public class LocalyticsWrapperImpl implements LocalyticsWrapper {

    /**
     * Package-private and empty; LocalyticsWrapperImpl_Factory in this package creates the
     * instances.
     */
    LocalyticsWrapperImpl() {
    }

    @Override
    public void autoIntegrate(Application application) {
        Localytics.autoIntegrate(application);
    }

    @Override
    public void dismissCurrentInAppMessage() {
        Hipster.d("[Localytics] dismissCurrentInAppMessage");
        Localytics.dismissCurrentInAppMessage();
    }

    @Override
    public void handlePushNotificationOpened(Intent intent) {
        // intent.toString() runs before the SDK call, so a null intent throws NullPointerException
        // here and the SDK never sees it.
        Hipster.d("[Localytics] handlePushNotificationOpened: %s", intent.toString());
        Localytics.handlePushNotificationOpened(intent);
    }

    @Override
    public void handleTestMode(Intent intent) {
        Hipster.d("[Localytics] handleTestMode");
        Localytics.handleTestMode(intent);
    }

    @Override
    public boolean isOptedOut() {
        Hipster.d("[Localytics] isOptedOut");
        return Localytics.isOptedOut();
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        Localytics.onNewIntent(activity, intent);
    }

    @Override
    public void pauseDataUploading(boolean shouldBePaused) {
        Localytics.pauseDataUploading(shouldBePaused);
    }

    @Override
    public void registerLifecycleCallback(Application application) {
        Hipster.d("[Localytics] registerLifecycleCallback");
        // Each call registers a new callbacks object, so calling this twice would have the
        // application deliver every activity event to two instances.
        application.registerActivityLifecycleCallbacks(new LocalyticsActivityLifecycleCallbacks(true));
    }

    @Override
    public void setCustomDimension(LocalyticsCustomDimension customDimension, String value) {
        // The log shows the enum constant's name, while the SDK is given the value of getId().
        Hipster.d("[Localytics] setCustomDimension: %s = %s", customDimension.name(), value);
        Localytics.setCustomDimension(customDimension.getId(), value);
    }

    @Override
    public void setCustomerId(String customerId) {
        Hipster.d("[Localytics] setCustomerId: %s", customerId);
        Localytics.setCustomerId(customerId);
    }

    @Override
    public void setInAppMessageDismissButtonImage(Resources resources, Bitmap dismissButtonImage) {
        Localytics.setInAppMessageDismissButtonImage(resources, dismissButtonImage);
    }

    @Override
    public void setLocation(UserLocation userLocation) {
        // Only longitude and latitude are copied from UserLocation; the new Location's other
        // fields, such as accuracy, altitude and time, stay at their defaults.
        Location location = new Location("");
        location.setLongitude(userLocation.getLongitude());
        location.setLatitude(userLocation.getLatitude());

        Hipster.d("[Localytics] setLocation: %s", location.toString());
        Localytics.setLocation(location);
    }

    @Override
    public void setLoggingEnabled(boolean shouldEnableLogging) {
        Hipster.d("[Localytics] setLoggingEnabled: %b", shouldEnableLogging);
        Localytics.setLoggingEnabled(shouldEnableLogging);
    }

    @Override
    public void setOptedOut(boolean shouldOptOutOfLocalytics) {
        Hipster.d("[Localytics] setOptedOut: %b", shouldOptOutOfLocalytics);
        Localytics.setOptedOut(shouldOptOutOfLocalytics);
    }

    @Override
    public void setPrivacyOptedOut(boolean appOptedOut) {
        Hipster.d("[Localytics] setPrivacyOptedOut: %b", appOptedOut);
        Localytics.setPrivacyOptedOut(appOptedOut);
    }

    @Override
    public void setProfileAttribute(String attributeName, long attributeValue) {
        Hipster.d("[Localytics] setProfileAttribute: %s %d", attributeName, attributeValue);
        Localytics.setProfileAttribute(attributeName, attributeValue);
    }

    @Override
    public void setPushDisabled(boolean pushDisabled) {
        Hipster.d("[Localytics] setPushDisabled: %b", pushDisabled);
        // The SDK names this setting notifications-disabled; the flag is passed through unchanged.
        Localytics.setNotificationsDisabled(pushDisabled);
    }

    @Override
    public void setPushRegistrationId(String registrationId) {
        Hipster.d("[Localytics] setPushRegistrationId: %s", registrationId);
        Localytics.setPushRegistrationId(registrationId);
    }

    @Override
    public void setSessionTimeOutInterval(int seconds) {
        Hipster.d("[Localytics] setSessionTimeOut: %d seconds.", seconds);
        // A new map is built on each call and holds only the session_timeout entry, with the
        // seconds value boxed as an Integer.
        HashMap<String, Object> options = new HashMap<>();
        options.put("session_timeout", seconds);
        Localytics.setOptions(options);
    }

    @Override
    public void tagEvent(String eventName, Map<String, String> attributes) {
        // Null attributes log as an empty string but still reach the SDK as null.
        Hipster.d("[Localytics] tagEvent: %s - %s", eventName, attributes != null ? attributes.toString() : "");
        Localytics.tagEvent(eventName, attributes);
    }

    @Override
    public void tagPushReceivedEvent(Bundle extras) {
        Localytics.tagPushReceivedEvent(extras);
    }

    @Override
    public void tagScreen(String screen) {
        Hipster.d("[Localytics] tagScreen: %s", screen);
        Localytics.tagScreen(screen);
    }

    @Override
    public void triggerInAppMessage(String inAppMessageCampaignId) {
        // A BadParcelableException from the SDK is logged as an error and passed on through send()
        // instead of thrown, so callers such as LocalyticsInAppMessageQueueImpl see the call
        // return normally; other exceptions still propagate.
        try {
            Hipster.d("[Localytics] triggerInAppMessage: %s", inAppMessageCampaignId);
            Localytics.triggerInAppMessage(inAppMessageCampaignId);
        } catch (BadParcelableException e) {
            Hipster.e(e, "InAppMessage not shown - [Localytics] triggerInAppMessage: %s, ", inAppMessageCampaignId).send();
        }
    }

}
