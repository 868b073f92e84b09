/*
 * Shows messages as a Material Snackbar anchored on the given view; the add-favorite and blog
 * watcher variants just delegate to show(), so text appears unchanged, with no icon, HTML parsing
 * or name substitution.
 */
package com.taltatia.common.toasts

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

internal class StyledToastImplSnackbar(context: Context, text: CharSequence, duration: StyledToastWrapper.Duration) : StyledToastBase(context, null, text, duration) {

    override fun show(view: View?) {
        val snackbarLength = if (duration === StyledToastWrapper.Duration.SHORT) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG

        // Without a view there is no parent, so nothing is shown.
        if (view != null) {
            Snackbar.make(view, text, snackbarLength).show()
        }
    }

    override fun showAddFavoriteToast(view: View?) {
        show(view)
    }

    override fun showBlogWatcherToast(view: View?) {
        show(view)
    }
}
