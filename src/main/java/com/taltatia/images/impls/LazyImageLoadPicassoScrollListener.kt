/*
 * Pauses Picasso requests tagged with SCROLL_TAG while a RecyclerView is dragged or settling, and
 * resumes them when scrolling stops; untagged requests are unaffected.
 */
package com.taltatia.images.impls

import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso

internal class LazyImageLoadPicassoScrollListener(private val picasso: Picasso) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            picasso.resumeTag(SCROLL_TAG)
        } else {
            picasso.pauseTag(SCROLL_TAG)
        }
    }

    companion object {
        /**
         * A plain object matched only by identity, exposed as a static field.
         */
        @JvmField
        val SCROLL_TAG = Any()
    }
}
