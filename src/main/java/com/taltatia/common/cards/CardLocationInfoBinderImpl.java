/*
 * Makes the card's location button visible and labels it with the model's location info.
 * CardsModule supplies this class wherever CardLocationInfoBinder is requested.
 */
package com.taltatia.common.cards;

import android.view.View;

public class CardLocationInfoBinderImpl implements CardLocationInfoBinder {

    @Override
    public void bind(FavoriteAndLocationCardHolderBindable viewHolder, CardLocationInfoModel model) {
        viewHolder.getLocationButton().setVisibility(View.VISIBLE);
        viewHolder.getLocationButton().setText(model.getLocationInfo());
    }
}
