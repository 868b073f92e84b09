package com.taltatia.zenrorix.tracking.uem;

/**
 * Representation of single event containing performance data that can be enriched with
 * attributes.
 * @see TimedEventHandler
 */
public interface PerformanceEvent {

    /**
     * Returns arbitrary name identifying the event.
     *
     * @return name of the event.
     */
    String getName();

    /**
     * Add new event attribute.
     * @param name name of attribute to add
     * @param value new value of attribute
     */
    void setAttribute(String name, String value);

    /**
     * Add new event attribute with numeric value.
     * @param name name of attribute to add
     * @param value new value of attribute
     */
    void setAttribute(String name, Number value);
}
