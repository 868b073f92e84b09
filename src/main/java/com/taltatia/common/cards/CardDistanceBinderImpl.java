/*
 * Shows a card's location button and labels it with the model's location info text.
 */
package com.taltatia.common.cards;

import android.view.View;

public class CardDistanceBinderImpl implements CardLocationInfoBinder {

    /**
     * Package-private; instances come from CardDistanceBinderImpl_Factory.
     */
    CardDistanceBinderImpl() {
    }

    @Override
    public void bind(FavoriteAndLocationCardHolderBindable viewHolder, CardLocationInfoBinder.CardLocationInfoModel model) {
        viewHolder.getLocationButton().setVisibility(View.VISIBLE);
        viewHolder.getLocationButton().setText(model.getLocationInfo());
    }
}
