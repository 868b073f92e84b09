package com.taltatia.zenrorix.tracking.platforms.viewtracking;

import com.taltatia.zenrorix.tracking.events.BrochureTrackingEvent;

import io.reactivex.Single;

/**
 * Subclasses supply event handling, session tracking and the brochure-to-tracking-id mapping.
 */
public abstract class QuameBexTracker {

    /**
     * Handles a brochure tracking event.
     * @param event - the event to handle
     */
    public abstract void handleEvent(final BrochureTrackingEvent event);

    /**
     * Tracks the event within the given tracking session.
     */
    public abstract void track$app_taltatiaRelease(BrochureTrackingEvent event, TrackingSession trackingSession);

    /**
     * Maps a brochureId to its tracking id.
     *
     * @return a single emitting the tracking id
     */
    public abstract Single<String> getTrackingIdForBrochureId(long brochureId);

}
