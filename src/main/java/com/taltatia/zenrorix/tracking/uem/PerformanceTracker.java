package com.taltatia.zenrorix.tracking.uem;

/**
 * Event tracker logging performance data.
 */
public interface PerformanceTracker {

    /**
     * Log the given performance event.
     * @param event data to be logged.
     */
    void logPerformanceEvent(PerformanceEvent event);
}
