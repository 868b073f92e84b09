/*
 * Declares the three roles of the loyalty-program list screen. The View shows progress, the
 * program list, errors and the add-card screens. The Presenter receives lifecycle events, search
 * queries and clicks from the view, and supplies the program to keep across recreation. The
 * Interactor exposes the program catalog and card saving as RxJava Singles.
 */
package com.taltatia.zenrorix.loyaltycards.add.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltatia.api.staticweb.domain.model.LoyaltyProgram;
import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardEntity;

import io.reactivex.Single;

import java.util.List;

public interface LoyaltyProgramsContract {

    interface View {

        void showProgress();

        void hideProgress();

        void displayAvailableCards(List<LoyaltyProgramViewModel> loyaltyProgramsViewModels);

        void showAddCardScreen(LoyaltyProgramViewModel brand);

        void showAddCustomCardScreen();

        void showError(String message);
    }

    interface Presenter {

        /**
         * The fragment calls this from onViewCreated with the program restored from saved state,
         * or with null on a fresh start.
         */
        void onViewCreated(@NonNull LoyaltyProgramsContract.View view, @Nullable LoyaltyProgramViewModel savedLoyaltyProgram);

        void onViewDestroyed();

        void onQuery(String query);

        void onAddCardClicked(LoyaltyProgramViewModel card);

        void onAddCustomCardClicked();

        LoyaltyProgramViewModel getSelectedLoyaltyProgramToSaveInstanceState();
    }

    interface Interactor {

        Single<List<LoyaltyProgram>> getAvailableLoyaltyPrograms();

        /**
         * signedIn is passed to the card mapper together with the chosen program.
         */
        Single<LoyaltyCardEntity> addCard(LoyaltyProgramViewModel card, boolean signedIn);
    }
}
