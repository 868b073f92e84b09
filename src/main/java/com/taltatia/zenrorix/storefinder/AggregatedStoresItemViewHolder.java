/*
 * Keeps one store row's root view and finds its title text and logo image once, at construction,
 * so each bind reaches them without searching the view tree again.
 */
package com.taltatia.zenrorix.storefinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.taltatia.android.R;

class AggregatedStoresItemViewHolder extends RecyclerView.ViewHolder {

    private final View rootView;
    private final TextView titleView;
    private final ImageView logoView;

    AggregatedStoresItemViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // findViewById returns null when the inflated layout lacks an id, and the getters then
        // return null.
        this.titleView = rootView.findViewById(R.id.storefinderStoreitemTitle);
        this.logoView = rootView.findViewById(R.id.storefinderStoreitemLogo);
    }

    TextView getTitleView() {
        return titleView;
    }

    public ImageView getLogoView() {
        return logoView;
    }

    public View getRootView() {
        return rootView;
    }
}
