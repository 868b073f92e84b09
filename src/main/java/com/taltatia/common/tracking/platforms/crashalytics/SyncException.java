/*
 * Unchecked exception that carries a message together with its underlying cause.
 */
package com.taltatia.common.tracking.platforms.crashalytics;

public class SyncException extends RuntimeException {

    public SyncException(String message, Throwable cause) {
        super(message, cause);
    }

}
