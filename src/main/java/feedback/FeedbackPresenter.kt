/*
 * Shows feedback messages over whichever activity is currently resumed, which is tracked by
 * application-wide lifecycle callbacks registered at construction. Each show call reads that weak
 * reference and does nothing when no activity is resumed. Otherwise it passes the activity, the
 * text, the duration and the bottom navigation view as an optional anchor to the snackbar
 * presenter. Messages naming a publisher are formatted and styled before display.
 */
package feedback

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.View
import app.common.ActivityCallbacksAdapter
import app.feedback.R
import app.feedback.snackbar.FeedbackPresenter as Presenter
import java.lang.ref.WeakReference
import app.logging.Logger

class FeedbackPresenter(private val context: Context) : FeedbackDisplay {

    private var activityRef = WeakReference<Activity>(null)

    init {
        // keep a reference to the currently resumed activity only
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(object : ActivityCallbacksAdapter() {
            override fun onActivityResumed(activity: Activity) {
                activityRef = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                // The reference is cleared only when the paused activity is the one being tracked,
                // so a pause from another activity cannot drop the current one.
                if (activityRef.get() == activity) {
                    activityRef = WeakReference(null)
                }
            }
        })
    }

    /**
     * If the lookup throws, the error is reported and null is returned, so the message is still
     * shown without an anchor.
     */
    private fun findAnchorView(): View? {
        return try {
            activityRef.get()?.findViewById(R.id.bottomNav)
        } catch (e: Throwable) {
            Logger.error(e, "Feedback safeBottomNavigationAnchor exception").report()
            null
        }
    }

    override fun showFeedback(
        stringResource: Int,
        publisherName: String?,
        duration: FeedbackDuration
    ) {
        if (publisherName.isNullOrEmpty()) {
            activityRef.get()?.let { activity ->
                Presenter.show(activity, stringResource, duration, findAnchorView())
            }
        } else {
            val string = context.getString(stringResource, publisherName)
            val styledText = SpannableString(string).apply {
                // Assumes the formatted string begins with the publisher name. For example, with
                // the name "Acme", characters 0 to 3 get the medium typeface.
                setSpan(TypefaceSpan("sans-serif-medium"), 0, publisherName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            showSpannable(styledText, duration)
        }
    }

    override fun showText(
        string: CharSequence,
        duration: FeedbackDuration
    ) {
        activityRef.get()?.let { activity ->
            Presenter.showText(activity, string, duration, findAnchorView())
        }
    }

    fun showSpannable(styledText: Spannable, duration: FeedbackDuration) {
        activityRef.get()?.let { activity ->
            Presenter.showStyled(activity, styledText, duration, findAnchorView())
        }
    }
}
