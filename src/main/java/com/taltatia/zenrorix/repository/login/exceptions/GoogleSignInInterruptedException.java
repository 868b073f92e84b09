/*
 * Message-only RuntimeException, so methods may throw it without declaring it.
 */
package com.taltatia.zenrorix.repository.login.exceptions;

public class GoogleSignInInterruptedException extends RuntimeException {
    public GoogleSignInInterruptedException(String message) {
        super(message);
    }
}
