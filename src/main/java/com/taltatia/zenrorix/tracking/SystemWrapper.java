package com.taltatia.zenrorix.tracking;

/**
 * Wrapper for calling system services.
 */
public interface SystemWrapper {
    /**
     * Mirrors {@link System#currentTimeMillis()}.
     *
     * @return The current time in milliseconds.
     */
    long currentTimeMillis();
}
