/*
 * Shows favorite feedback; only the removal message includes the title.
 */
package feedback

import resources.StringRes

fun FeedbackDisplay.showFavoriteFeedback(added: Boolean, title: String) = if (added) {
    showFeedback(StringRes.favoriteAdded)
} else {
    showFeedback(StringRes.favoriteRemoved, title)
}
