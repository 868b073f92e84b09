/*
 * Dagger module that maps BrochureCardBinder and CardLocationInfoBinder to their concrete
 * implementations, each built by Dagger and returned unchanged.
 */
package com.taltatia.common.cards;

import dagger.Module;
import dagger.Provides;

@Module
public class CardsModule {

    @Provides
    public BrochureCardBinder providesBrochureCardBinder(BrochureCardBinderImpl implementation) {
        return implementation;
    }

    @Provides
    public CardLocationInfoBinder providesCardLocationInfoBinder(CardLocationInfoBinderImpl implementation) {
        return implementation;
    }
}
