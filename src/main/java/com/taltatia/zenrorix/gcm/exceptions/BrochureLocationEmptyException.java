/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.taltatia.zenrorix.gcm.exceptions;

public class BrochureLocationEmptyException extends RuntimeException {

    public BrochureLocationEmptyException(String message) {
        super(message);
    }
}
