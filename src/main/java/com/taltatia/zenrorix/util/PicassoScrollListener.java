/*
 * Pauses Picasso requests tagged SCROLL_TAG while a RecyclerView is moving and resumes them when
 * it stops. Requests without that tag are unaffected.
 */
package com.taltatia.zenrorix.util;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

public class PicassoScrollListener extends RecyclerView.OnScrollListener {

    /** Tag for image requests that are paused while the list scrolls. */
    public static final Object SCROLL_TAG = new Object();

    private final Picasso picasso;

    public PicassoScrollListener(Picasso picasso) {
        this.picasso = picasso;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Every state except idle, dragging or settling alike, pauses the tagged loads.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            picasso.resumeTag(SCROLL_TAG);
        } else {
            picasso.pauseTag(SCROLL_TAG);
        }
    }
}
