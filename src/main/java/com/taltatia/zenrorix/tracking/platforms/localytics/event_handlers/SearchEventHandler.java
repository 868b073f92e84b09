/*
 * Combines an input-type event with the SEARCH event that follows it into one Localytics Search
 * event carrying SearchTerm and InputType. aggregate records the input type from SEARCH_SUGGESTED
 * or SEARCH_MANUAL and the term from SEARCH. shouldComplete fires on SEARCH, and onTagged clears
 * both fields for the next search.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.AggregatedLocalyticsEventHandler;
import com.taltatia.zenrorix.tracking.events.Searched;

import java.util.HashMap;
import java.util.Map;

public class SearchEventHandler extends AggregatedLocalyticsEventHandler {

    private String searchTerm;
    private String inputType;

    public SearchEventHandler(LocalyticsWrapper localyticsWrapper) {
        super(localyticsWrapper);
    }

    @Override
    protected void aggregate(TrackingEvent trackingEvent) {
        // Event types outside the three cases match no branch and leave the state unchanged.
        switch(trackingEvent.getType()) {
            case SEARCH_SUGGESTED:
                inputType = "Suggested";
                break;

            case SEARCH_MANUAL:
                inputType = "Manual";
                break;

            case SEARCH:
                // The cast is unchecked, so a SEARCH event that is not a Searched throws
                // ClassCastException.
                Searched event = (Searched) trackingEvent;
                searchTerm = event.getSearchTerm();
                break;
        }
    }

    @Override
    protected boolean shouldComplete(TrackingEvent trackingEvent) {
        return trackingEvent.getType() == TrackingEventType.SEARCH;
    }

    @Override
    protected LocalyticsEvent map() {
        final Map<String, String> attributes = new HashMap<>();
        attributes.put("SearchTerm", searchTerm);
        // If no suggested or manual event came before the search, InputType is null here.
        attributes.put("InputType", inputType);

        return new LocalyticsEvent("Search", attributes);
    }

    @Override
    protected void onTagged(TrackingEvent trackingEvent) {
        inputType = null;
        searchTerm = null;
    }
}
