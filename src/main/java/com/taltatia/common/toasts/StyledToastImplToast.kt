/*
 * Shows messages as custom-layout StyledToast instances and ignores the view argument. Each
 * variant maps the Duration enum to a Toast length (SHORT to LENGTH_SHORT, otherwise LENGTH_LONG),
 * then launches a coroutine on the main dispatcher that builds and shows the matching StyledToast,
 * so callers on any thread still touch views on the main thread.
 */
package com.taltatia.common.toasts

import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StyledToastImplToast(
    context: Context,
    addFavoriteRetailerName: CharSequence? = null,
    text: CharSequence,
    duration: StyledToastWrapper.Duration
) : StyledToastBase(context, addFavoriteRetailerName, text, duration) {

    private val uiScope = CoroutineScope(Dispatchers.Main)

    override fun show(view: View?) {
        val properDuration = if (duration === StyledToastWrapper.Duration.SHORT) StyledToast.LENGTH_SHORT else StyledToast.LENGTH_LONG
        uiScope.launch {
            StyledToast.makeText(context, text, properDuration).show()
        }
    }

    override fun showAddFavoriteToast(view: View?) {
        val properDuration = if (duration === StyledToastWrapper.Duration.SHORT) StyledToast.LENGTH_SHORT else StyledToast.LENGTH_LONG

        uiScope.launch {
            // A missing retailer name becomes empty, so %1$s is replaced by empty bold tags rather
            // than left in the text.
            StyledToast.makeTextForAddFavorite(context, addFavoriteRetailerName ?: "", text, properDuration).show()
        }
    }

    override fun showBlogWatcherToast(view: View?) {
        val properDuration = if (duration === StyledToastWrapper.Duration.SHORT) StyledToast.LENGTH_SHORT else StyledToast.LENGTH_LONG
        uiScope.launch {
            StyledToast.makeTextForBlogWatcherSubscription(context, text, properDuration).show()
        }
    }
}
