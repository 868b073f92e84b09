/*
 * Unchecked exception holding just a message; throwing it needs no throws clause.
 */
package com.taltatia.zenrorix.repository.login.exceptions;

public class GoogleSignInFailedException extends RuntimeException {
    public GoogleSignInFailedException(String message) {
        super(message);
    }
}
