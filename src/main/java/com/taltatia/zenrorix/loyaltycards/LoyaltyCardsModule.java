/*
 * Dagger module that binds each loyalty card contract interface to a concrete class. Every
 * @Provides method takes the implementation, which Dagger must be able to supply from elsewhere in
 * the graph, and returns it unchanged as the interface type. Presenters and interactors are bound
 * this way for card detail, single card, card list, program list, new card, card edit and login,
 * along with IMyCardMapper to MyCardMapper. None of the methods carries a scope annotation, so
 * whether callers share an instance depends only on how each implementation itself is bound.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardContract;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardInteractor;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardPresenter;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsContract;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsInteractor;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsPresenter;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginContract;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginInteractor;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginPresenter;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsInteractor;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsPresenter;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailInteractor;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailPresenter;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardInteractor;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardPresenter;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardInteractor;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardPresenter;
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerContract;
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerPresenter;

import dagger.Provides;

/**
 * Pure pass-through bindings: swapping an implementation means changing only the parameter type of
 * the matching method.
 */
@dagger.Module
public class LoyaltyCardsModule {

    @Provides
    MyCardDetailContract.Presenter provideMyCardDetailPresenter(MyCardDetailPresenter presenter) {
        return presenter;
    }

    @Provides
    MyCardDetailContract.Interactor provideMyCardDetailInteractor(MyCardDetailInteractor interactor) {
        return interactor;
    }

    /**
     * MyCardContract and MyCardDetailContract both come from the detail package but are separate
     * contracts, each with its own presenter and interactor pair.
     */
    @Provides
    MyCardContract.Presenter provideMyCardPresenter(MyCardPresenter presenter) {
        return presenter;
    }

    @Provides
    MyCardContract.Interactor provideMyCardInteractor(MyCardInteractor interactor) {
        return interactor;
    }

    @Provides
    MyCardsContract.Presenter provideMyCardsPresenter(MyCardsPresenter presenter) {
        return presenter;
    }

    @Provides
    MyCardsContract.Interactor provideMyCardsInteractor(MyCardsInteractor interactor) {
        return interactor;
    }

    /**
     * The method names say AvailablePrograms while the types are LoyaltyProgramsContract; each
     * companion factory class takes its name from the method, so renaming a method renames that
     * factory class too.
     */
    @Provides
    LoyaltyProgramsContract.Interactor provideAvailableProgramsInteractor(LoyaltyProgramsInteractor interactor) {
        return interactor;
    }

    @Provides
    LoyaltyProgramsContract.Presenter provideAvailableProgramsPresenter(LoyaltyProgramsPresenter presenter) {
        return presenter;
    }

    /**
     * Consumers depend on IMyCardMapper rather than MyCardMapper, so the mapper can be replaced
     * here without touching them.
     */
    @Provides
    IMyCardMapper provideCardMapper(MyCardMapper mapper) {
        return mapper;
    }

    @Provides
    NewCardContract.Presenter provideNewCardPresenter(NewCardPresenter presenter) {
        return presenter;
    }

    @Provides
    NewCardContract.Interactor provideNewCardInteractor(NewCardInteractor interactor) {
        return interactor;
    }

    @Provides
    EditMyCardContract.Presenter provideEditMyCardPresenter(EditMyCardPresenter presenter) {
        return presenter;
    }

    @Provides
    EditMyCardContract.Interactor provideEditMyCardInteractor(EditMyCardInteractor interactor) {
        return interactor;
    }

    /**
     * The scanner contract gets only a presenter binding here; this module provides no
     * ScannerContract.Interactor.
     */
    @Provides
    ScannerContract.Presenter provideScannerPresenter(ScannerPresenter presenter) {
        return presenter;
    }

    @Provides
    LoyaltyCardsLoginContract.Presenter provideLoyaltyCardsLoginPresenter(LoyaltyCardsLoginPresenter loginPresenter) {
        return loginPresenter;
    }

    @Provides
    LoyaltyCardsLoginContract.Interactor provideLoyaltyCardsLoginInteractor(LoyaltyCardsLoginInteractor interactor) {
        return interactor;
    }

}
