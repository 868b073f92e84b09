package com.taltatia.common.tracking.notifier;

import com.taltatia.common.tracking.events.TrackingEvent;

import io.reactivex.Observable;

/**
 *
 * Helper class that allows notifying and observing tracking events by one,
 * or more than one objects on upper operation level.
 *
 */
public interface TrackingEventNotifier {

    Observable<TrackingEvent> getEventObservable();

    void notifyEvent(TrackingEvent trackingEvent);
}
