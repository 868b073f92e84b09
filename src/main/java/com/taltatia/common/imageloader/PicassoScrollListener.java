/*
 * Pauses every Picasso request tagged with SCROLL_TAG while a RecyclerView is dragging or
 * settling, and resumes those requests once it is idle.
 */
package com.taltatia.common.imageloader;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

public class PicassoScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Only loads given this exact object as their tag are paused and resumed; loads with other
     * tags are unaffected.
     */
    public static final Object SCROLL_TAG = new Object();
    private final Picasso picasso;

    public PicassoScrollListener(Picasso picasso) {
        super();
        this.picasso = picasso;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView,
                                     int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            picasso.resumeTag(SCROLL_TAG);
        } else {
            picasso.pauseTag(SCROLL_TAG);
        }
    }
}
