/*
 * Both extensions show a long feedback message naming the publisher, and fall back to a message
 * without a name when the name is null, empty or whitespace only, so "  " picks the fallback. They
 * differ only in which pair of string resources they use.
 */
package app.ui.dialogs

import resources.StringRes
import feedback.FeedbackDisplay
import feedback.FeedbackDuration

fun FeedbackDisplay.showPublisherNameToast(publisherName: String?) {
    if (publisherName.isNullOrBlank()) {
        showFeedback(StringRes.publisherMessageFallback, duration = FeedbackDuration.LONG)
    } else {
        showFeedback(StringRes.publisherMessage, publisherName, duration = FeedbackDuration.LONG)
    }
}

fun FeedbackDisplay.showPublisherNameAltToast(publisherName: String?) {
    if (publisherName.isNullOrBlank()) {
        showFeedback(StringRes.publisherAltMessageFallback, duration = FeedbackDuration.LONG)
    } else {
        showFeedback(StringRes.publisherAltMessage, publisherName, duration = FeedbackDuration.LONG)
    }
}
