/*
 * Enumerates the two transition kinds as plain named constants.
 */
package app.transition

enum class TransitionType {
    NONE,
    FADE
}
