/*
 * Keeps one overview cell's root view, cover image and title. The views are looked up by id once,
 * when the holder is created, so binding does not search the layout again. The views with those
 * ids must be an ImageView and a TextView, or the casts throw.
 */
package com.taltatia.zenrorix.brochure_viewer.pages_overview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.taltatia.android.R;

public class PagesOverviewCoverViewHolder extends RecyclerView.ViewHolder {

    private final View rootView;
    private final ImageView coverImageView;
    private final TextView coverTextView;

    public PagesOverviewCoverViewHolder(View view) {
        super(view);
        rootView = view;
        coverImageView = (ImageView) rootView.findViewById(R.id.shelfPagesOverviewCoverItemImage);
        coverTextView = (TextView) rootView.findViewById(R.id.shelfPagesOverviewCoverItemTitle);
    }

    public ImageView getCoverImageView() {
        return coverImageView;
    }

    public TextView getCoverTextView() {
        return coverTextView;
    }

    public View getRootView() {
        return rootView;
    }
}
