/*
 * Collects several tracking events into one Localytics event. accept passes each incoming event to
 * aggregate, then asks shouldComplete whether everything needed has arrived, and only then builds
 * the event with map, sends its name and attributes through the wrapper and calls onTagged.
 * Subclasses keep the collected state between calls themselves, since this class holds only the
 * wrapper.
 */
package com.taltatia.common.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;

import io.reactivex.functions.Consumer;

public abstract class AggregatedLocalyticsEventHandler implements Consumer<TrackingEvent> {
    private final LocalyticsWrapper localytics;

    public AggregatedLocalyticsEventHandler(LocalyticsWrapper localytics) {
        this.localytics = localytics;
    }

    private void tagEvent(LocalyticsEvent localyticsEvent) {
        localytics.tagEvent(localyticsEvent.mName, localyticsEvent.mAttributes);
    }

    @Override
    public void accept(TrackingEvent trackingEvent) {
        aggregate(trackingEvent);
        // aggregate runs before this check, so the event that completes the set is already
        // included when map builds the output.
        if (shouldComplete(trackingEvent)) {
            tagEvent(map());
            onTagged(trackingEvent);
        }
    }

    //The trackingEvent may store relevant attributes for map() to use in the final output Localytics event
    protected abstract void aggregate(TrackingEvent trackingEvent);

    //Return true if now all required events arrived
    protected abstract boolean shouldComplete(TrackingEvent trackingEvent);
    /**
     * Runs only after a successful tag and does nothing unless a subclass overrides it.
     */
    protected void onTagged(TrackingEvent trackingEvent) {};

    protected abstract LocalyticsEvent map();
}
