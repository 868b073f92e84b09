/*
 * Declares the three roles of the edit-card feature. The Interactor performs card updates,
 * deletion and the authentication-text lookup, returning Rx Completable and Single results. The
 * Presenter takes the fragment's user events and lifecycle calls, and the View is what the
 * presenter drives.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.edit;

import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface EditMyCardContract {

    interface Interactor {

        Completable updateMyCard(MyCardViewModel myCardViewModel);
        Single<String> getAuthenticationMethodText(String loyaltyProgramId);
        Completable deleteMyCard(String myCardRecordId, long myCardId, boolean remove);
    }

    interface Presenter {

        void onBarcodeClick();

        /**
         * Two update overloads: one takes a card number, name and colour, the other only a card
         * number, which EditMyCardFragment uses.
         */
        void onUpdateClick(String cardNumber, String myCardName, String color);
        void onUpdateClick(String cardNumber);

        void onDeleteConfirmed();

        void onScanned(String number, String format);


        /**
         * View here resolves to the nested View interface declared below, not android.view.View.
         */
        void onViewCreated(View view, MyCardViewModel myCardViewModel);
        MyCardViewModel getMyCardViewModelToSaveInstanceState();
        void destroy();
        void permissionDenied();
    }

    interface View {

        void setBrandColor(String brandColorString);
        void showError(String error);
        void showCardNumberError();
        void showCardNameError();
        void hideProgress();
        void showProgress();
        void setCardName(String myCardName);
        void setCardNumber(String cardNumber);
        void setImageUrl(String imageUrl);
        void generateColorPickers(String[] colorPickerValues);
        void setColorOfImage(String currentColor);
        void setColorOfImage(String currentColor, String lastUsedColor);
        void setSelectedColor(String currentColor);
        void disableControls();
        void close();
        void openBarcodeScanner(String loyaltyProgramId);
        void setTitle(String title);
        void onCardUpdated();
    }
}
