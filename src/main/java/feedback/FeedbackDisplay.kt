package feedback

/**
 * showFeedback defaults to no publisher name and a short duration, while showText always needs an
 * explicit duration.
 */
interface FeedbackDisplay {
    /**
     * Display a brief feedback message to the user.
     * In the Android implementation, this displays in-app in the app.
     */
    fun showFeedback(
        stringResource: Int,
        publisherName: String? = null,
        duration: FeedbackDuration = FeedbackDuration.SHORT
    )

    /**
     * Display a brief feedback message to the user.
     * In the Android implementation, this displays in-app in the app.
     */
    fun showText(
        string: CharSequence,
        duration: FeedbackDuration
    )
}
