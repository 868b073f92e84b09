package com.taltatia.common.ui_common;

import android.view.View;

/**
 * Adapter class between {@link View.OnClickListener} and {@link RecyclerViewItemClickListener}.
 */
public class RecyclerViewItemClickListenerAdapter implements View.OnClickListener {

    /**
     * Holds the values from bind time so that onClick can forward them without looking them up
     * again.
     */
    private final RecyclerViewItemClickListener mRecyclerViewItemClickListener;
    /**
     * This is the adapter position when the row was bound. Rows that move without a rebind keep
     * the old value.
     */
    private final int mPos;
    private final long mId;
    private final SimpleListAdapter mAdapter;

    /**
     * Default constructor
     *
     * @param itemClickListener the click listener that should be performed when the OnClickListener
     *                          was called
     * @param adapter           the adapter that is used for this RecylerView
     * @param pos               the position of the clicked item
     * @param id                the ID of the item clicked
     */
    public RecyclerViewItemClickListenerAdapter(final RecyclerViewItemClickListener itemClickListener,
                                                final SimpleListAdapter adapter, final int pos, final long id) {
        mRecyclerViewItemClickListener = itemClickListener;
        mAdapter = adapter;
        mPos = pos;
        mId = id;
    }

    @Override
    public void onClick(final View v) {
        // Passes the click on unchanged, together with the stored adapter, position and id.
        mRecyclerViewItemClickListener.onItemClick(mAdapter, v, mPos, mId);
    }
}
