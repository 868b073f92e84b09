/*
 * View holder for a category header row. It finds its label, count text, favorite star and
 * progress views once, and routes taps on the count text and on the star to two listener
 * interfaces. The click handlers are attached in the constructor, but the listeners they forward
 * to arrive later through setClickListeners. Taps made before that call, or after null is passed,
 * are ignored.
 */
package com.taltatia.zenrorix.cards;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.zenrorix.favorites.FavoriteButton;

import fr.taltatia.android.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final FrameLayout favouriteLayout;
    public final View progressView;
    public final TextView labelTextView;
    public final TextView overflowIndicatorTextView;
    /**
     * The field is typed as FavoriteButton, so the view with this id must be of that class, or
     * construction fails with a ClassCastException.
     */
    public final FavoriteButton favouriteView;

    private OnAddFavoriteGroupClickListener onAddFavoriteGroupClickListener;
    private OnMoreBrochuresClickListener onMoreBrochuresClickListener;

    public HeaderViewHolder(View rootView) {
        super(rootView);
        favouriteLayout = rootView.findViewById(R.id.searchReloadedFavouriteLayout);
        progressView = rootView.findViewById(R.id.gridBrochureItemProgress);
        labelTextView = rootView.findViewById(R.id.searchReloadedGroupLabelTextView);
        overflowIndicatorTextView = rootView.findViewById(R.id.searchReloadedGroupBrochureCountTextView);
        favouriteView = rootView.findViewById(R.id.searchReloadedGroupFavoriteStarButton);

        // Method references to the private handlers keep the click wiring fixed, while the target
        // listeners can still be swapped later.
        overflowIndicatorTextView.setOnClickListener(this::onMoreBrochuresButtonClicked);
        favouriteView.setOnClickListener(this::onAddFavoriteGroupButtonClicked);
    }

    private void onMoreBrochuresButtonClicked(View view) {
        if (onMoreBrochuresClickListener != null) {
            onMoreBrochuresClickListener.onMoreBrochureClicked();
        }
    }

    private void onAddFavoriteGroupButtonClicked(View view) {
        if (onAddFavoriteGroupClickListener != null) {
            onAddFavoriteGroupClickListener.onAddFavoriteGroupClicked();
        }
    }

    /**
     * Replaces both listeners together. Passing null for either one stops that button from
     * forwarding taps.
     */
    public void setClickListeners(OnAddFavoriteGroupClickListener onAddFavoriteGroupClickListener, OnMoreBrochuresClickListener onMoreBrochuresClickListener) {
        this.onAddFavoriteGroupClickListener = onAddFavoriteGroupClickListener;
        this.onMoreBrochuresClickListener = onMoreBrochuresClickListener;
    }

    public interface OnMoreBrochuresClickListener {
        void onMoreBrochureClicked();
    }

    public interface OnAddFavoriteGroupClickListener {
        void onAddFavoriteGroupClicked();
    }
}
