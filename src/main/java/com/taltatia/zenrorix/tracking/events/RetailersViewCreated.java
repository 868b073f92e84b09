/*
 * Tracking event for creation of the retailers view; it pairs the RETAILERS_VIEW type with the
 * Bundle handed to the view.
 */
package com.taltatia.zenrorix.tracking.events;

import android.os.Bundle;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

public final class RetailersViewCreated extends TrackingEvent {

    /**
     * The event keeps the Bundle reference it was given, with no copy and no null check.
     */
    private final Bundle savedInstanceState;

    public RetailersViewCreated(Bundle savedInstanceState) {
        super(TrackingEventType.RETAILERS_VIEW);
        this.savedInstanceState = savedInstanceState;
    }

    public final Bundle getSavedInstanceState() {
        return savedInstanceState;
    }
}
