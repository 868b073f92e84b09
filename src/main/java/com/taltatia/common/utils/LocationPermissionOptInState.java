/*
 * Lists three location-permission levels, each with a fixed integer index from 1 to 3 that
 * getIndex returns.
 */
package com.taltatia.common.utils;

public enum LocationPermissionOptInState {
    ALLOWED_WHILE_APP_IN_USE(1),
    ALLOWED_ALWAYS(2),
    DENIED(3);

    LocationPermissionOptInState(int index) {
        this.index = index;
    }

    private final int index;

    public final int getIndex() {
        return this.index;
    }
}
