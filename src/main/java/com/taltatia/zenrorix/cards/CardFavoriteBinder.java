/*
 * Contract that binds a Favorable view model onto a holder that exposes favorite and location
 * views.
 */
package com.taltatia.zenrorix.cards;

import com.taltatia.common.cards.FavoriteAndLocationCardHolderBindable;
import com.taltatia.zenrorix.favorites.data.Favorable;

public interface CardFavoriteBinder {

   void bind(FavoriteAndLocationCardHolderBindable holder, Favorable viewModel);

}
