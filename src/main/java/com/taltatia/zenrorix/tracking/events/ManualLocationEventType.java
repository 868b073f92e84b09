/*
 * Maps each manual-location choice, confirm or cancel, to a fixed string returned by
 * getEntryString.
 */
package com.taltatia.zenrorix.tracking.events;

public enum ManualLocationEventType {
    CONFIRM("manual_location_confirm"),
    CANCEL("manual_location_cancel");

    private final String mEntryString;

    ManualLocationEventType(String entryString) {
        mEntryString = entryString;
    }

    public final String getEntryString() {
        return mEntryString;
    }
}
