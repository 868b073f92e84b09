package com.taltatia.common.toasts

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.app.NotificationManagerCompat

/**
 * Wrapper class for [StyledToast], [Toast] and [Snackbar].
 * @see com.google.android.material.snackbar.Snackbar
 */
object StyledToastWrapper {
    /**
     * Show a text in a Toast or Snackbar depending on whether notifications are enabled
     * @param context
     * @param view An arbitrary view that is used to find a parent to the Snackbar
     * @param text The text to show. Can be formatted text.
     * 		   Must contain an "%1\$s" in text (e.g.: "You have add top favourites").
     * @see StyledToast
     * @see Toast
     */
    @JvmStatic
    fun showAddFavoriteText(context: Context, view: View?, addFavoriteRetailerName: CharSequence, text: CharSequence, duration: Duration) {
        // A toast is used only when the app may post notifications. Otherwise a Snackbar is used,
        // and it shows nothing when view is null.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            StyledToastImplToast(context, addFavoriteRetailerName, text, duration).showAddFavoriteToast(view)
        } else {
            // This path ignores addFavoriteRetailerName and shows text unformatted, without
            // replacing the placeholder.
            StyledToastImplSnackbar(context, text, duration).show(view)
        }
    }

    /**
     * @see StyledToast
     * @see Toast
     *
     * @param context
     * @param view An arbitrary view that is used to find a parent to the Snackbar
     * @param text The text to show. Can be formatted text.
     * @param duration Duration of Toast or Snackbar
     */
    @JvmStatic
    fun showBlogWatcherToast(context: Context, view: View?, text: CharSequence, duration: Duration) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // Named arguments leave addFavoriteRetailerName at its null default, which blog
            // watcher toasts never read.
            StyledToastImplToast(context, text = text, duration = duration).showBlogWatcherToast(view)
        } else {
            StyledToastImplSnackbar(context, text, duration).show(view)
        }
    }

    /**
     * Show a text in a Toast or Snackbar depending on whether notifications are enabled
     * @param context
     * @param view An arbitrary view that is used to find a parent to the Snackbar
     * @param text The text to show. Can be formatted text.
     * @param duration Duration of Toast or Snackbar
     * @see Toast.LENGTH_LONG
     * @see Toast.LENGTH_SHORT
     * @see Snackbar.LENGTH_LONG
     * @see Snackbar.LENGTH_SHORT
     * @see StyledToast
     * @see Toast
     */
    @JvmStatic
    fun showText(context: Context, view: View?, text: CharSequence, duration: Duration) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            StyledToastImplToast(context, text = text, duration = duration).show(view)
        } else {
            StyledToastImplSnackbar(context, text, duration).show(view)
        }
    }

    /**
     * Show a text in a Toast or Snackbar depending on whether notifications are enabled
     * @param context
     * @param view view required for SnackBar, otherwise it won't be shown
     * @param res The resource id of the string resource to use. Can be formatted text.
     * @param duration Duration of Toast
     * @see StyledToast
     * @see Toast
     * @see Snackbar
     */
    @JvmStatic
    fun showText(context: Context, view: View?, res: Int, duration: Duration) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // The string resource is resolved in each branch, so both paths show the same text.
            val textJelly = context.getString(res)
            StyledToastImplToast(context, text = textJelly, duration = duration).show(view)
        } else {
            val textSnickers = context.getString(res)
            StyledToastImplSnackbar(context, textSnickers, duration).show(view)
        }
    }

    /**
     * The content frame holding the activity's layout is used as the Snackbar anchor. It is a
     * non-null parent, so the Snackbar path can show.
     */
    private fun findRootView(activity: Activity): View {
        val window = activity.window
        return window.decorView.findViewById<View>(android.R.id.content)
    }

    /**
     * Show a text in a Toast or Snackbar depending on whether notifications are enabled
     * @param activity
     * @param res The resource id of the string resource to use. Can be formatted text.
     * @param duration Duration of Toast or Snackar
     * @see StyledToast
     * @see Toast
     * @see Snackbar
     */
    @JvmStatic
    fun showText(activity: Activity, res: Int, duration: Duration) {
        // The root view is looked up before branching, even though the toast path ignores it.
        val rootView = findRootView(activity)
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            val text = activity.getString(res)
            StyledToastImplToast(activity, text = text, duration = duration).show(rootView)
        } else {
            val text = activity.getString(res)
            StyledToastImplSnackbar(activity, text, duration).show(rootView)
        }
    }

    /**
     * Show a text in a Toast or Snackbar depending on whether notifications are enabled
     * @param activity
     * @param text The text to show. Can be formatted text.
     * @param duration Duration of Toast or Snackar
     * @see StyledToast
     * @see Toast
     * @see Snackbar
     */
    @JvmStatic
    fun showText(activity: Activity, text: CharSequence, duration: Duration) {
        val rootView = findRootView(activity)
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            StyledToastImplToast(activity, text = text, duration = duration).show(rootView)
        } else {
            StyledToastImplSnackbar(activity, text, duration).show(rootView)
        }
    }

    /**
     * SHORT maps to LENGTH_SHORT of Toast or Snackbar. Any other value maps to LENGTH_LONG.
     */
    enum class Duration {
        SHORT,
        LONG
    }

}
