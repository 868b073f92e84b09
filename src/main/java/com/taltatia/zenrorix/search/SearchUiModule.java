/*
 * Dagger module binding the offer search contract interfaces to their implementations; the
 * presenter binding is unscoped, so each injection gets a new presenter, while the
 * ApplicationScope interactor binding is reused within a component carrying that scope.
 */
package com.taltatia.zenrorix.search;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.zenrorix.search.offers.OfferSearchContract;
import com.taltatia.zenrorix.search.offers.OfferSearchInteractor;
import com.taltatia.zenrorix.search.offers.OfferSearchPresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SearchUiModule {

    @Binds
    public abstract OfferSearchContract.Presenter bindsSioSearchPresenter(OfferSearchPresenter presenter);

    @Binds
    @ApplicationScope
    public abstract OfferSearchContract.Interactor bindsSioSearchInteractor(OfferSearchInteractor interactor);

}
