/*
 * How long a feedback message stays on screen: short or long.
 */
package feedback

enum class FeedbackDuration {
    SHORT,
    LONG
}
