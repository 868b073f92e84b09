/*
 * Maps each GDPR consent-screen interaction to a fixed string that getEntryString returns.
 */
package com.taltatia.zenrorix.tracking.events;

public enum GdprInteractionType {
    ACCEPT("accept_button"),
    DENY("deny_button"),
    SELECTION_ALL("selection_all"),
    SELECTION_NONE("selection_none"),
    SELECTION_INTERNAL("selection_internal_only"),
    PRIVACY_POLICY("privacy_policy_link");

    /**
     * Fixed per constant when the enum loads, and returned unchanged by the getter.
     */
    private final String mEntryString;

    GdprInteractionType(String entryString) {
        mEntryString = entryString;
    }

    public final String getEntryString() {
        return mEntryString;
    }
}
