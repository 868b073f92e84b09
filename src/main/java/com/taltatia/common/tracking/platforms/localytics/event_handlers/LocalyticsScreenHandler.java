/*
 * Tags a Localytics screen for each tracking event that shouldHandle accepts, using the name from
 * localyticsScreen. Rejected events are dropped and nothing is sent for them.
 */
package com.taltatia.common.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;

import io.reactivex.functions.Consumer;

public abstract class LocalyticsScreenHandler implements Consumer<TrackingEvent> {
    private final LocalyticsWrapper mLocalyticsWrapper;

    public LocalyticsScreenHandler(LocalyticsWrapper localyticsWrapper) {
        mLocalyticsWrapper = localyticsWrapper;
    }

    @Override
    public void accept(TrackingEvent event) {
        if (shouldHandle(event)) {
            // localyticsScreen is only called for accepted events, so it may rely on shouldHandle
            // having returned true.
            mLocalyticsWrapper.tagScreen(localyticsScreen(event));
        }
    }

    //Return Localytics screen to be tagged
    protected abstract String localyticsScreen(TrackingEvent event);
    protected abstract boolean shouldHandle(TrackingEvent event);
}
