package com.taltatia.zenrorix.util;

/**
 * Wrapper for build config values.
 */
public interface BuildConfigWrapper {

    /**
     * Callers read the flag through this interface, so a test double can supply either value.
     */
    boolean isGDPROnboardingEnabled();

}
