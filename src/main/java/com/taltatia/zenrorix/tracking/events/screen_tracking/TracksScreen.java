package com.taltatia.zenrorix.tracking.events.screen_tracking;

/**
 * Used to mark events which are used for screen tracking.
 */
public interface TracksScreen {
}
