/*
 * Holds a Localytics event name and its attribute map in public final fields set once by the
 * constructor.
 */
package com.taltatia.common.tracking.platforms.localytics;

import java.util.Map;

public class LocalyticsEvent {

    public final String mName;
    public final Map<String, String> mAttributes;

    public LocalyticsEvent(String name, Map<String, String> attributes) {
        mName = name;
        mAttributes = attributes;
    }
}
