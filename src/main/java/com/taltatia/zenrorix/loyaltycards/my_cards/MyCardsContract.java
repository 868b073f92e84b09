/*
 * Declares the three roles of the my-cards screen. The presenter drives the View to show progress,
 * cards, the empty state and errors. The view calls the Presenter on lifecycle and user events.
 * The presenter subscribes to the Interactor's RxJava streams for local cards, synced cards and
 * deletion.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards;

import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface MyCardsContract {

    interface View {

        void showProgress();

        void hideProgress();

        void showMyLoyaltyCards(List<MyCardViewModel> myLoyaltyCards);

        void showCardDetail(MyCardViewModel cardViewModel);

        void showCardSyncError();

        void showError(String errorMsg);

        void showEmptyView();

        void hideEmptyView();

        void showListView();

        void showSyncInProgress();

        void hideSyncInProgress();
    }

    interface Presenter {

        void onViewCreated(View view);

        void onViewDestroyed();

        void onResume();

        void onItemSelected(MyCardViewModel myCardViewModel);

        void onDeleteConfirmed(MyCardViewModel myCardViewModel);

        void refresh();
    }

    interface Interactor {
        Single<List<LoyaltyCardEntity>> getMyLocalLoyaltyCards();

        Single<List<LoyaltyCardEntity>> getMyLoyaltyCardsAfterSync();

        /**
         * Completes with no value on success; the presenter passes -1 as retailerId when the card
         * has no participating retailers.
         */
        Completable deleteMyCard(String recordId, long retailerId, boolean isCustomProgram);
    }
}
