/*
 * Collects the attributes of one named performance event as strings in a map, and getAttributes
 * returns that same map rather than a copy, so later setAttribute calls show through to any holder
 * of it.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics;

import com.taltatia.zenrorix.tracking.uem.PerformanceEvent;

import java.util.HashMap;
import java.util.Map;

public class LocalyticsPerformanceEvent implements PerformanceEvent {

    private final Map<String, String> attributes = new HashMap<>();
    private final String name;

    public LocalyticsPerformanceEvent(String aName) {
        super();
        name = aName;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    @Override
    public void setAttribute(String key, Number number) {
        String value;
        // Whole numbers are written without a fraction and others as floats, compared in float
        // precision: 12.0 gives intValue 12 equal to 12.0f, so "12", while 12.5 gives 12 against
        // 12.5f, so "12.5". A null number throws a NullPointerException at this line.
        if (number.intValue() == number.floatValue()) {
            value = Integer.toString(number.intValue());
        } else {
            value = Float.toString(number.floatValue());
        }
        attributes.put(key, value);
    }
}
