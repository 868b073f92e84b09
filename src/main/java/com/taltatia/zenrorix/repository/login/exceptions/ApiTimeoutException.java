/*
 * Unchecked exception that carries only a message, with no cause attached.
 */
package com.taltatia.zenrorix.repository.login.exceptions;

public class ApiTimeoutException extends RuntimeException {
    public ApiTimeoutException(String message) {
        super(message);
    }
}
