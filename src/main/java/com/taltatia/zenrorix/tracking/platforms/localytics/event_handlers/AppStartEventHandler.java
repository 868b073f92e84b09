/*
 * The handler's hooks share two pieces of state: the in-memory launch source and the persisted
 * last-app-start timestamp in AppSettings. aggregate fills the source only when none is set and
 * more than thirty minutes have passed since that timestamp. shouldComplete accepts an
 * activity-created event only under the same expiry and only with a non-bot source. map reads that
 * source into the AppStart event. onTagged clears the source and writes the current time as the
 * new timestamp, so a second AppStart needs thirty more minutes to pass.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.AggregatedLocalyticsEventHandler;
import com.taltatia.common.utils.SystemWrapper;
import com.taltatia.geofences.GeofenceStatus;
import com.taltatia.geofences.GeofencesManager;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.tracking.TrackingUtils;
import com.taltatia.zenrorix.tracking.events.ActivityCreated;
import com.taltatia.zenrorix.tracking.events.DeeplinkReceived;
import com.taltatia.settings.AppSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * Tags an "AppStart" event with the launch source when a new session starts.
 * The source is taken from the first deeplink received or activity created event of the session.
 * When the event is tagged, the geofence status is also logged to Firebase.
 */
public class AppStartEventHandler extends AggregatedLocalyticsEventHandler {

    private static final String APP_START = "AppStart";
    private static final String ATTRIBUTE_SOURCE = "Source";
    /**
     * 30 * 60 * 1000 = 1,800,000 ms. The product is computed in int, which it fits easily, and
     * then widened to long.
     */
    private static final long THIRTY_MIN_MILLIS = 30 * 60 * 1000;
    private static final long APP_START_THRESHOLD_MILLIS = THIRTY_MIN_MILLIS;

    private String mAppStartSource;
    private final AppSettings appSettings;
    private final SystemWrapper systemWrapper;
    private final GeofencesManager geofencesManager;
    private final FirebaseWrapper firebaseWrapper;

    public AppStartEventHandler(
            LocalyticsWrapper localyticsWrapper,
            AppSettings appSettings,
            SystemWrapper systemWrapper,
            GeofencesManager geofencesManager,
            FirebaseWrapper firebaseWrapper
    ) {
        super(localyticsWrapper);
        this.appSettings = appSettings;
        this.systemWrapper = systemWrapper;
        this.geofencesManager = geofencesManager;
        this.firebaseWrapper = firebaseWrapper;
    }

    /**
     * Expiry is strict: with a last start at 0, now = 1,800,000 is not expired, while 1,800,001
     * is.
     */
    private boolean hasSessionExpired() {
        final long now = systemWrapper.currentTimeMillis();
        return now - appSettings.getTracking().getLastAppStart() > APP_START_THRESHOLD_MILLIS;
    }

    /**
     * Returns false while no source is set, so shouldComplete cannot fire before aggregate has
     * chosen one. Once the source equals "GoogleBot", it is never tagged, and aggregate leaves it
     * unchanged because it only fills an empty source.
     */
    private boolean isNotBotSource() {
        return mAppStartSource != null
                && !mAppStartSource.equals("GoogleBot");
    }

    private void overrideAppStartTimestamp() {
        // re-set time stamp at time when app start tag was send for current session
        long now = systemWrapper.currentTimeMillis();
        // Writing now here makes hasSessionExpired false for the next thirty minutes, so later
        // activity creations in the same session neither pick a source nor complete.
        appSettings.getTracking().setLastAppStart(now);
    }

    private boolean sourceNotDefined() {
        return mAppStartSource == null;
    }

    @Override
    protected void aggregate(TrackingEvent trackingEvent) {
        // Only the first deeplink or activity-created event after expiry sets the source. Every
        // later event, and every other event type, is ignored until onTagged clears it.
        if (sourceNotDefined() && hasSessionExpired()) {
            if (trackingEvent.getType() == TrackingEventType.DEEPLINK_RECEIVED) {
                final DeeplinkReceived deeplinkEvent = (DeeplinkReceived) trackingEvent;
                // A deeplink opened from a notification is attributed to the notification. Any
                // other deeplink is attributed through its own deeplink source.
                if (TrackingUtils.isDeeplinkLaunchedByNotification(deeplinkEvent)) {
                    mAppStartSource = TrackingUtils.getNotificationSourceForDeeplinkEvent(deeplinkEvent);
                } else {
                    mAppStartSource = TrackingUtils.getDeeplinkSourceForDeeplinkEvent(deeplinkEvent);
                }
            } else if (trackingEvent.getType() == TrackingEventType.ACTIVITY_CREATED) {
                final ActivityCreated activityCreated = (ActivityCreated) trackingEvent;

                if (TrackingUtils.isDeeplinkLaunchedByNotification((activityCreated))) {
                    mAppStartSource = TrackingUtils.getNotificationSourceForDeeplinkEvent(activityCreated);
                } else if (TrackingUtils.isAppLaunchedByShortCut(activityCreated)) {
                    mAppStartSource = TrackingUtils.getAppStartSourceForShortCut(activityCreated);
                } else {
                    // This fallback applies when the activity was neither opened from a
                    // notification deeplink nor launched by a shortcut, so every activity-created
                    // event in an expired session with no source assigns one.
                    mAppStartSource = "Direct";
                }
            }
        }
    }

    @Override
    protected LocalyticsEvent map() {
        final Map<String, String> attributes = new HashMap<>();
        attributes.put(ATTRIBUTE_SOURCE, mAppStartSource);

        // Status is read fresh each time map builds an event. Its booleans go into an
        // Object-valued map, separate from the string attributes of the Localytics event.
        GeofenceStatus status = geofencesManager.getGeofenceStatus();
        Map<String, Object> attributesFirebase = new HashMap<>();
        attributesFirebase.put("isTracking", status.isTracking());
        attributesFirebase.put("isOptedOutOfTracking", status.isOptedOutOfTracking());
        attributesFirebase.put("hasOnboardingCompleted", status.getHasOnboardingCompleted());
        attributesFirebase.put("hasGdprActionTaken", status.getHasGdprActionTaken());
        attributesFirebase.put("hasLocationTrackingPermissions", status.getHasLocationTrackingPermissions());
        firebaseWrapper.logCustomEvent("radar_status", attributesFirebase);
        return new LocalyticsEvent(APP_START, attributes);
    }

    @Override
    protected void onTagged(TrackingEvent trackingEvent) {
        mAppStartSource = null; // prepare for the next session
        overrideAppStartTimestamp();
    }

    @Override
    protected boolean shouldComplete(TrackingEvent trackingEvent) {
        // Only activity creations complete the event. A deeplink can set the source, but the tag
        // waits for a later activity-created event, which must still fall in an expired session.
        return (trackingEvent.getType() == TrackingEventType.ACTIVITY_CREATED)
                && hasSessionExpired()
                && isNotBotSource();
    }
}
