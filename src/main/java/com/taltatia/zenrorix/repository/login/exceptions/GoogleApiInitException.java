/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.taltatia.zenrorix.repository.login.exceptions;

public class GoogleApiInitException extends RuntimeException {

    public GoogleApiInitException(String message) {
        super(message);
    }
}
