/*
 * Holds the context, optional retailer name, text and duration that the Toast and Snackbar
 * subclasses read when implementing the three show variants.
 */
package com.taltatia.common.toasts

import android.content.Context
import android.view.View

abstract class StyledToastBase internal constructor(protected var context: Context, protected var addFavoriteRetailerName: CharSequence?, protected var text: CharSequence, protected var duration: StyledToastWrapper.Duration) {

    abstract fun show(view: View?)

    abstract fun showAddFavoriteToast(view: View?)

    abstract fun showBlogWatcherToast(view: View?)
}
