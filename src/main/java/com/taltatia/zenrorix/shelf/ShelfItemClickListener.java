/*
 * Callback for shelf card favorite taps plus an opt-out state query.
 */
package com.taltatia.zenrorix.shelf;

public interface ShelfItemClickListener {

    void onCardFavoriteClick(ShelfBrochureViewModel viewModel);

    boolean isOptedOut();

}
