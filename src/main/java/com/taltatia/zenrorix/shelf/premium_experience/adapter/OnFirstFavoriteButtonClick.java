package com.taltatia.zenrorix.shelf.premium_experience.adapter;

import android.view.View;

/**
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
@FunctionalInterface
public interface OnFirstFavoriteButtonClick {

    /**
     * Called when the favorite button is clicked.
     *
     * @param view the favorite button view
     */
    void onFavoriteButtonClick(View view);
}
