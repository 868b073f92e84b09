/*
 * Reacts to brochure-view-start tracking events by asking the MamTrackingStarter it was given to
 * queue a brochure view with the brochure id and entry page.
 */
package com.taltatia.zenrorix.tracking.platforms.mam.event_handlers;

import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.zenrorix.tracking.TrackingEventHandler;
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart;
import com.taltatia.zenrorix.tracking.platforms.mam.MamTrackingStarter;

/**
 * Listens to events from type BROCHURE_VIEW_START to send an intent to MamTrackingService.
 */
public final class BrochureStartEventHandler extends TrackingEventHandler {

    private final MamTrackingStarter mamTrackingStarter;

    public BrochureStartEventHandler(MamTrackingStarter mamTrackingStarter) {
        this.mamTrackingStarter = mamTrackingStarter;
    }

    @Override
    public void handleEvent(TrackingEvent event) {
        // The superclass handling runs for every event type, before the type filter below.
        super.handleEvent(event);

        switch (event.getType()) {
            case BROCHURE_VIEW_START:
                // An event typed BROCHURE_VIEW_START but not of class BrochureViewStart is
                // skipped; the enter page becomes the page number of the tracked view.
                BrochureViewStart brochureViewStart = event instanceof BrochureViewStart ? (BrochureViewStart) event : null;
                if (brochureViewStart != null) {
                    mamTrackingStarter.startIntentToTrackBrochureView(
                            brochureViewStart.getBrochureId(),
                            brochureViewStart.getEnterPage()
                    );
                }
                break;
            default:
                break;
        }
    }
}
