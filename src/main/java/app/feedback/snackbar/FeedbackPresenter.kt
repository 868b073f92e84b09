/*
 * Shows feedback messages over an activity. The resource and styled entry points turn their input
 * into a CharSequence and pass it to showText, which wraps it in a SnackbarMessage and shows it on
 * the activity's content view. When that view cannot be found, the message is dropped without
 * error.
 */
package app.feedback.snackbar

import android.app.Activity
import android.text.Spannable
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import feedback.FeedbackDuration
import app.logging.Logger

@StabilityInferred(parameters = 1)
internal object FeedbackPresenter {
    /**
     * Any Throwable from the lookup is logged and turned into null, so a missing window or content
     * view never reaches the caller as an exception.
     */
    private fun findRootView(activity: Activity): View? = try {
        activity.window?.decorView?.findViewById(android.R.id.content)
    } catch (t: Throwable) {
        Logger.error(t, "Feedback findRootView exception").log()
        null
    }

    fun show(activity: Activity, @StringRes res: Int, duration: FeedbackDuration, anchorView: View?) {
        showText(activity, activity.getString(res), duration, anchorView)
    }

    fun showStyled(activity: Activity, styledText: Spannable, duration: FeedbackDuration, anchorView: View?) {
        showText(activity, styledText, duration, anchorView)
    }

    fun showText(activity: Activity, text: CharSequence, duration: FeedbackDuration, anchorView: View?) {
        val snackbar = SnackbarMessage(activity, text, duration)
        snackbar.show(findRootView(activity), anchorView)
    }
}
