package com.taltatia.zenrorix.tracking.platforms.apptimize;

/**
 * Wrapper for apptimize library
 */
public interface Apptimize {
    /**
     * Initializes apptimize
     */
    void init();

    /**
     * True when apptimize must not be used on this device.
     */
    boolean isDisabled();

    void optIn();

    void optOut();
}
