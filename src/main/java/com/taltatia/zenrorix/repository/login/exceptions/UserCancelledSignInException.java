/*
 * Plain RuntimeException subclass whose sole constructor takes a message string.
 */
package com.taltatia.zenrorix.repository.login.exceptions;

public class UserCancelledSignInException extends RuntimeException {
    public UserCancelledSignInException(String message) {
        super(message);
    }
}
