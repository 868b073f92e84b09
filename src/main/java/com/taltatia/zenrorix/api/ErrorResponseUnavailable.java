/*
 * ErrorResponse variant whose no-argument constructor fills in UNKNOWN_ERROR when no error code is
 * available.
 */
package com.taltatia.zenrorix.api;

public class ErrorResponseUnavailable extends ErrorResponse {

    private static final int UNKNOWN_ERROR = -666;

    public ErrorResponseUnavailable(int error) {
        super(error);
    }

    public ErrorResponseUnavailable() {
        super(UNKNOWN_ERROR);
    }
}
