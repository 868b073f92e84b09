/*
 * Defines the three roles of the card detail screen. MyCardActivity implements the View, the
 * Presenter reacts to its lifecycle and menu events, and the Interactor loads cards as RxJava
 * Singles. The View's constants are the Intent extra keys read in MyCardActivity.onCreate.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.detail;

import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;

import io.reactivex.Single;

public interface MyCardContract {

    interface View {

        /**
         * This key holds a parcelable MyCardViewModel, and the snackbar key holds a boolean; the
         * other three keys hold strings.
         */
        String KEY_MY_CARD_VIEW_MODEL = "MY_CARD_VIEW_MODEL";
        String KEY_MY_CARD_VIEW_MODEL_ID = "MY_CARD_VIEW_MODEL_ID";
        String KEY_MY_CARD_VIEW_SHOW_CARDS_LIST_SNACKBAR = "KEY_MY_CARD_VIEW_SHOW_CARDS_LIST_SNACKBAR";
        String KEY_MY_CARD_VIEW_CARD_NUMBER = "MY_CARD_VIEW_LOYALTY_CARD_NUMBER";
        String KEY_MY_CARD_VIEW_LOYALTY_PROGRAM_ID = "MY_CARD_VIEW_LOYALTY_PROGRAM_ID";

        void hideProgress();

        void openEditCardScreen(final MyCardViewModel viewModel);

        void openEditCustomCardScreen(final MyCardViewModel viewModel);

        void showCloseEditIcon();

        void showEditIcon();

        void showMyCardDetail(MyCardViewModel viewModel);

        void showProgress();
    }

    interface Presenter {

        void onCloseEditCardClicked();

        void onEditCardClicked();

        /**
         * myCardViewModel or myCardViewModelId may be null, since MyCardActivity passes whichever
         * extra was present. isRotation is true when the activity is being recreated.
         */
        void onViewCreated(final View view, final MyCardViewModel myCardViewModel,
                           String myCardViewModelId,
                           final boolean isRotation,
                           boolean showEditIcon);

        /**
         * Alternative entry that identifies the card by card number and loyalty program ID instead
         * of by view model or record ID.
         */
        void onViewCreated(final View view,
                           final String cardNumber,
                           final String loyaltyProgramId,
                           final boolean isRotation,
                           final boolean showEditIcon);

        /**
         * Called from the view's onStop.
         */
        void onStop();
    }

    interface Interactor {

        Single<MyCardViewModel> getMyCard(String recordId);

        Single<MyCardViewModel> getMyCardAfterSync(String id, String loyaltyProgramId);
    }
}
