/*
 * Carries an event name and its string attributes to AdjustTrackerImpl.tagEvent, which accepts
 * only the four name constants below and reads the attributes by fixed keys.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust;

import java.util.Map;

public class AggregatedAdjustEvent {
    public static final String BROCHURE_VIEW = "BrochureView";
    public static final String CARD_ADDED = "CardAdded";
    static final String APP_START = "AppStart";
    public static final String DYNAMIC_BROCHURE_VIEW = "DynamicBrochureView";

    public final Map<String, String> attributes;
    public final String name;

    public AggregatedAdjustEvent(String name, Map<String, String> attributes) {
        this.name = name;
        this.attributes = attributes;
    }
}
