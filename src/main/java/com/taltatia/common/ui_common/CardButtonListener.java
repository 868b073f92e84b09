package com.taltatia.common.ui_common;

/**
 * Generic interface to be implemented by any {@link android.app.Activity} which uses a View as the
 * parent of the favorite button.
 * <p/>
 */
public interface CardButtonListener {

    /**
     * Called whe the user has clicked on the Favorite button.
     *
     * @param position     the position of the view clicked
     * @param isInFavorite true, if the view was in favorite before. False otherwise.
     */
    void onCardFavoriteClick(int position, boolean isInFavorite);

    /**
     * Called when the user clicked on a location card
     *
     * @param position the position of the view clicked
     */
    void onCardLocationClick(int position);
}
