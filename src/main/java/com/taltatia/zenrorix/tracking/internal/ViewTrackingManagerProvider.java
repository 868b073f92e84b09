package com.taltatia.zenrorix.tracking.internal;

/**
 * Provider that allows to get access to the {@link ViewTrackingManager}
 */
public interface ViewTrackingManagerProvider {

    /**
     * Lets callers obtain a ViewTrackingManager without depending on how it is created.
     */
    ViewTrackingManager getViewTrackingManager();

}
