/*
 * Turns an INTERESTS_USER_CANCEL tracking event into the Localytics event UserInterestsViewClosed,
 * tagged with the name of the screen that ScreenTrackingManager reports as current. shouldHandle
 * filters by type alone, and map builds the attribute map.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManagerImplKt;

import java.util.HashMap;
import java.util.Map;

public final class InterestsCancelEventHandler extends LocalyticsEventHandler {
    private final ScreenTrackingManager screenTrackingManager;

    public InterestsCancelEventHandler(final LocalyticsWrapper localytics,
                                       final ScreenTrackingManager screenTrackingManager) {
        super(localytics);
        this.screenTrackingManager = screenTrackingManager;
    }

    /**
     * Exposes the injected manager, which is the same instance map reads the screen from.
     */
    public final ScreenTrackingManager getScreenTrackingManager() {
        return screenTrackingManager;
    }

    @Override
    protected boolean shouldHandle(final TrackingEvent trackingEvent) {
        return trackingEvent.getType() == TrackingEventType.INTERESTS_USER_CANCEL;
    }

    @Override
    protected LocalyticsEvent map(final TrackingEvent trackingEvent) {
        final Map<String, String> attributes = new HashMap<>();
        // The screen name is read from the manager when map runs, not taken from the event, so it
        // names whatever screen is current at that moment.
        String screenName = ScreenTrackingManagerImplKt.getScreenName(screenTrackingManager.getCurrentScreen());
        attributes.put("screen_name", screenName);
        return new LocalyticsEvent("UserInterestsViewClosed", attributes);
    }
}
