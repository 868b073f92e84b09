/*
 * Unchecked exception built from a message alone, leaving its cause null.
 */
package com.taltatia.zenrorix.repository.login.exceptions;

public class GoogleSignOutFailedException extends RuntimeException {
    public GoogleSignOutFailedException(String message) {
        super(message);
    }
}
