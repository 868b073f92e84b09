/*
 * Severity levels in ascending order; Logger compares them by declaration position.
 */
package logging

internal enum class LogLevel {
    DEBUG, INFO, WARNING, ERROR, NONE
}
