/*
 * Turns one dynamic brochure visit into a Localytics "BrochureView" event. aggregate stores the
 * brochure ID, the source and a start time from a DYNAMIC_BROCHURE_LOADED event. shouldComplete
 * reports a DYNAMIC_BROCHURE_EXIT event, and map builds the attributes from the stored fields.
 * map's values mean something only after a loaded event has been aggregated, and SystemWrapper
 * supplies both clock readings.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.AggregatedLocalyticsEventHandler;
import com.taltatia.common.utils.SystemWrapper;
import com.taltatia.zenrorix.tracking.events.DynamicBrochureLoaded;

import java.util.HashMap;
import java.util.Map;

public class DynamicBrochureExitEventHandler extends AggregatedLocalyticsEventHandler {

    private final SystemWrapper systemWrapper;

    private String source;
    private long brochureID;
    /**
     * Zero means no loaded event has been recorded, and map then reports TimeSpent as 0.
     */
    private long visitStartTimeMillis;

    public DynamicBrochureExitEventHandler(LocalyticsWrapper localyticsWrapper, SystemWrapper systemWrapper) {
        super(localyticsWrapper);
        this.systemWrapper = systemWrapper;
    }

    @Override
    protected boolean shouldComplete(TrackingEvent event) {
        return event.getType() == TrackingEventType.DYNAMIC_BROCHURE_EXIT;
    }

    @Override
    protected void aggregate(TrackingEvent event) {
        if (event.getType() == TrackingEventType.DYNAMIC_BROCHURE_LOADED) {
            // The cast assumes that every event typed DYNAMIC_BROCHURE_LOADED is a
            // DynamicBrochureLoaded, and any other class throws ClassCastException. A later loaded
            // event overwrites all three fields.
            DynamicBrochureLoaded dynamicBrochureLoadedEvent = (DynamicBrochureLoaded) event;

            brochureID = dynamicBrochureLoadedEvent.getBrochureID();
            source = dynamicBrochureLoadedEvent.getSource();
            visitStartTimeMillis = systemWrapper.currentTimeMillis();
        }
    }

    @Override
    protected LocalyticsEvent map() {
        Map<String, String> attributes = new HashMap<>();

        long timeSpent = 0;
        if (visitStartTimeMillis != 0) {
            long currentVisitEndTimeMillis = systemWrapper.currentTimeMillis();
            // The result is in whole seconds, truncated by integer division: a start of 10000 ms
            // and an end of 73500 ms give 63500 / 1000 = 63.
            timeSpent = (currentVisitEndTimeMillis - visitStartTimeMillis) / 1000;
        }

        attributes.put("BrochureID", String.valueOf(brochureID));
        // This is null if no loaded event was aggregated, and HashMap accepts the null value.
        attributes.put("Source", source);
        attributes.put("TimeSpent", String.valueOf(timeSpent));
        attributes.put("Type", "DYNAMIC");

        return new LocalyticsEvent("BrochureView", attributes);
    }
}
