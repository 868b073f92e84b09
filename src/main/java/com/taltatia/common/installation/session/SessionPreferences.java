/*
 * Holds the preference key strings for session rating conditions; the private constructor prevents
 * instances.
 */
package com.taltatia.common.installation.session;

/**
 * Preference keys for session conditions.
 */
public class SessionPreferences {

    public static final String PREF_RATING_START_COUNT = "rating_start_count";
    public static final String PREF_RATING_ENABLED = "rating_enabled";


    private SessionPreferences() {
    }
}
