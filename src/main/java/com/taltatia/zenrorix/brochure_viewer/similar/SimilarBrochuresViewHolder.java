/*
 * Keeps one similar brochure cell's root view, cover image and title. The views are found by id
 * once, at construction, so binding avoids repeated lookups. It uses the same view ids as the
 * pages overview cell holder. The views with those ids must be an ImageView and a TextView, or the
 * casts throw.
 */
package com.taltatia.zenrorix.brochure_viewer.similar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.taltatia.android.R;

public class SimilarBrochuresViewHolder extends RecyclerView.ViewHolder {

    private final View rootView;
    private final ImageView coverImageView;
    private final TextView coverTextView;

    public SimilarBrochuresViewHolder(View view) {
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
