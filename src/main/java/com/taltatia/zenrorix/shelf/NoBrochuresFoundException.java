/*
 * Unchecked exception with no message or fields; only its type carries meaning.
 */
package com.taltatia.zenrorix.shelf;

public class NoBrochuresFoundException extends RuntimeException {
}
