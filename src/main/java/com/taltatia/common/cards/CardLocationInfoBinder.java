package com.taltatia.common.cards;

/**
 * Binder interface that shows the card location info.
 */
public interface CardLocationInfoBinder {

    /**
     * Implementations show the holder's location button with the model's text.
     */
    void bind(FavoriteAndLocationCardHolderBindable viewHolder, CardLocationInfoModel distance);

    interface CardLocationInfoModel {
        String getLocationInfo();
    }
}
