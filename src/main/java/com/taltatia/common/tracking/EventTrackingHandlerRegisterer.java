package com.taltatia.common.tracking;

/**
 * One call covers both steps, so handlers exist before events arrive.
 */
public interface EventTrackingHandlerRegisterer {

    /**
     * Registers the tracking event handlers and subscribes to the event stream.
     */
    void registerAndSubscribeToEventStream();

}
