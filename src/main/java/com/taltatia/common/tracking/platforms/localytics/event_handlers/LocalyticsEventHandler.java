/*
 * Turns single tracking events into Localytics events one to one. accept asks shouldHandle, and
 * for a matching event maps it, sends the name and attributes through the wrapper, then calls
 * onTagged. No state is kept between events, so each one is decided on its own.
 */
package com.taltatia.common.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;

import io.reactivex.functions.Consumer;

/**
 * Abstract class used as boilerplate for LocaltyicsEvent that are simple translation of TrackingEvent.
 *
 */
public abstract class LocalyticsEventHandler implements Consumer<TrackingEvent> {
    private final LocalyticsWrapper mLocalytics;

    public LocalyticsEventHandler(LocalyticsWrapper localytics) {
        mLocalytics = localytics;
    }

    private void tagEvent(LocalyticsEvent localyticsEvent) {
        mLocalytics.tagEvent(localyticsEvent.mName, localyticsEvent.mAttributes);
    }

    @Override
    public void accept(TrackingEvent trackingEvent) {
        if (shouldHandle(trackingEvent)) {
            tagEvent(map(trackingEvent));
            onTagged(trackingEvent);
        }
    }

    protected abstract boolean shouldHandle(TrackingEvent trackingEvent);
    /**
     * Runs only after the event was tagged and does nothing unless a subclass overrides it.
     */
    protected void onTagged(TrackingEvent trackingEvent) {};

    protected abstract LocalyticsEvent map(TrackingEvent trackingEvent);
}
