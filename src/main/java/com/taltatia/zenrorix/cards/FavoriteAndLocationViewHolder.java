/*
 * View holder for a brochure card. It finds its location button, favorite button and progress view
 * once, at construction, and exposes them through the FavoriteAndLocationCardHolderBindable
 * getters, so a binder can update them without repeated lookups.
 */
package com.taltatia.zenrorix.cards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.cards.FavoriteAndLocationCardHolderBindable;

import fr.taltatia.android.R;

public class FavoriteAndLocationViewHolder extends RecyclerView.ViewHolder
        implements FavoriteAndLocationCardHolderBindable {

    private final TextView locationButton;

    private final View favoriteButton;

    private final View progressBar;

    public FavoriteAndLocationViewHolder(View rootView) {
        super(rootView);
        // BrochureExtendedCardView looks up these same three ids. If the layout lacks one of them,
        // the matching getter returns null.
        locationButton = rootView.findViewById(R.id.gridBrochureItemLocationButton);
        favoriteButton = rootView.findViewById(R.id.gridBrochureItemFavouriteAddButton);
        progressBar = rootView.findViewById(R.id.gridBrochureItemProgress);
    }

    @Override
    public View getFavoriteButton() {
        return favoriteButton;
    }

    @Override
    public TextView getLocationButton() {
        return locationButton;
    }

    @Override
    public View getProgressBar() {
        return progressBar;
    }
}
