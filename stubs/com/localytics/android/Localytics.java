// Stand-in for the Localytics SDK (not served on Maven Central), with the members the app calls.
// It keeps the state the app sets (opt-outs, customer id, dimensions, profile attributes, location,
// options) in memory and records the events and screens it is given while tracking is allowed;
// nothing leaves the device. It shows no in-app messages and no push notifications. An opened
// Localytics push with a deep link ("ll_deep_link_url") opens that link, as the SDK does once integrated.
package com.localytics.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Localytics {

    private static final Object LOCK = new Object();
    private static boolean optedOut;
    private static boolean privacyOptedOut;
    private static boolean uploadingPaused;
    private static boolean notificationsDisabled;
    private static boolean loggingEnabled;
    private static String customerId;
    private static String pushRegistrationId;
    private static Location location;
    private static Application integrated;
    private static final Map<Integer, String> customDimensions = new HashMap<>();
    private static final Map<String, Long> profileAttributes = new HashMap<>();
    private static final Map<String, Object> options = new HashMap<>();
    private static final List<String> taggedEvents = new ArrayList<>();
    private static final List<String> taggedScreens = new ArrayList<>();

    private Localytics() {
    }

    private static boolean isTracking() {
        return !optedOut && !privacyOptedOut;
    }

    public static void autoIntegrate(Application application) {
        integrated = application;
        application.registerActivityLifecycleCallbacks(new LocalyticsActivityLifecycleCallbacks(true));
    }

    public static void dismissCurrentInAppMessage() {
        // no in-app message is ever shown
    }

    public static void handlePushNotificationOpened(Intent intent) {
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("ll")) {
            tagEvent("Localytics Push Opened", null);
            String link = intent.getStringExtra("ll_deep_link_url");
            if (integrated != null && link != null) {
                integrated.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    public static void handleTestMode(Intent intent) {
        // test mode is a Localytics dashboard feature
    }

    public static boolean isOptedOut() {
        synchronized (LOCK) {
            return optedOut;
        }
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        handlePushNotificationOpened(intent);
    }

    public static void pauseDataUploading(boolean pause) {
        synchronized (LOCK) {
            uploadingPaused = pause;
        }
    }

    public static void setCustomDimension(int dimension, String value) {
        synchronized (LOCK) {
            if (value == null) {
                customDimensions.remove(dimension);
            } else {
                customDimensions.put(dimension, value);
            }
        }
    }

    public static void setCustomerId(String id) {
        synchronized (LOCK) {
            customerId = id;
        }
    }

    public static void setInAppMessageDismissButtonImage(Resources resources, Bitmap image) {
        // no in-app message is ever shown
    }

    public static void setLocation(Location newLocation) {
        synchronized (LOCK) {
            location = newLocation;
        }
    }

    public static void setLoggingEnabled(boolean enabled) {
        synchronized (LOCK) {
            loggingEnabled = enabled;
        }
    }

    public static void setOptedOut(boolean value) {
        synchronized (LOCK) {
            optedOut = value;
        }
    }

    public static void setPrivacyOptedOut(boolean value) {
        synchronized (LOCK) {
            privacyOptedOut = value;
            if (value) {
                // privacy opt-out deletes what was collected about the user
                customerId = null;
                profileAttributes.clear();
            }
        }
    }

    public static void setProfileAttribute(String name, long value) {
        synchronized (LOCK) {
            if (isTracking()) {
                profileAttributes.put(name, value);
            }
        }
    }

    public static void setNotificationsDisabled(boolean disabled) {
        synchronized (LOCK) {
            notificationsDisabled = disabled;
        }
    }

    public static void setPushRegistrationId(String id) {
        synchronized (LOCK) {
            pushRegistrationId = id;
        }
    }

    public static void setOptions(Map<String, Object> newOptions) {
        synchronized (LOCK) {
            options.putAll(newOptions);
        }
    }

    public static void tagEvent(String eventName, Map<String, String> attributes) {
        synchronized (LOCK) {
            if (isTracking()) {
                taggedEvents.add(attributes == null || attributes.isEmpty() ? eventName : eventName + " " + attributes);
            }
        }
    }

    public static void tagPushReceivedEvent(Bundle extras) {
        if (extras != null && extras.containsKey("ll")) {
            tagEvent("Localytics Push Received", null);
        }
    }

    public static void tagScreen(String screen) {
        synchronized (LOCK) {
            if (isTracking()) {
                taggedScreens.add(screen);
            }
        }
    }

    public static void triggerInAppMessage(String campaignId) {
        // no in-app message is ever shown
    }

    /**
     * False: this stand-in never displays a notification itself, so the caller shows its own.
     */
    public static boolean displayPushNotification(Bundle extras) {
        return false;
    }
}
