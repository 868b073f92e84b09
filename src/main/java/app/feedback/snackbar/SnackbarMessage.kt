/*
 * Turns a feedback message into a Material Snackbar. show maps the duration to a Snackbar length,
 * builds the bar on the given root view, optionally anchors it, and applies the themed background
 * before displaying it.
 */
package app.feedback.snackbar

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import feedback.FeedbackDuration
import theme.IconResources

@StabilityInferred(parameters = 1)
internal class SnackbarMessage(context: Context, text: CharSequence, duration: FeedbackDuration) :
    BaseFeedbackMessage(context, text, duration) {


    @Suppress("LongMethod")
    fun show(rootView: View?, anchorView: View?) {
        // Every duration except SHORT falls back to LENGTH_LONG.
        val length = if (duration == FeedbackDuration.SHORT) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG

        // A null root view skips everything below, so nothing is shown and no error is raised.
        rootView?.let {
            val snackbar = Snackbar.make(it, text, length)

            anchorView?.also {
                snackbar.setAnchorView(anchorView)
            }

            // The background is loaded through the root view's context, not through the context
            // passed to the constructor.
            val backgroundDrawable = ContextCompat.getDrawable(it.context, IconResources.snackbarBackground)
            snackbar.view.background = backgroundDrawable

            snackbar.show()
        }
    }

}
