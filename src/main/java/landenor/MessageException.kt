/*
 * Defines an exception with a non-null message that is optional at construction and passed through
 * to Exception.
 */
package landenor

class MessageException(override val message: String = ""): Exception(message)
