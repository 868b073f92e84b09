/*
 * Callback for location and favorite clicks, each identified by an int position.
 */
package com.taltatia.zenrorix.cards;

public interface FavoriteAndLocationCardListener {
    void onLocationClicked(int position);
    void onFavoriteClicked(int position);
}
