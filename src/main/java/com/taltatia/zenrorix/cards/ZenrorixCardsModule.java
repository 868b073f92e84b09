/*
 * Dagger module that binds the CardFavoriteBinder interface to the injected CardFavoriteBinderImpl
 * instance.
 */
package com.taltatia.zenrorix.cards;

import dagger.Module;
import dagger.Provides;

@Module
public class ZenrorixCardsModule {
    @Provides
    public CardFavoriteBinder providesCardFavoriteBinder(CardFavoriteBinderImpl implementation) {
        return implementation;
    }
}
