package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger

/**
 * [LinearLayoutManager] with defensive behavioral changes:
 *
 * - catch [IndexOutOfBoundsException] on [onLayoutChildren] and log it instead of crashing
 * - disable predictive animations on [supportsPredictiveItemAnimations]
 */
class DornetecLinearLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger.debug(e, "onLayoutChildren: recycler: $recycler, state: $state")
        }
    }

    /**
     * Returning false skips the pre-layout pass, so item changes get simple rather than predictive
     * animations.
     */
    override fun supportsPredictiveItemAnimations() = false
}
