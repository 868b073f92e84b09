/*
 * Declares the card detail fragment's view, presenter and interactor. The presenter can load a
 * card by record ID or by card number and loyalty program ID. The view has callbacks for progress,
 * errors, image, brand color, the brochures link and a barcode in a ZXing format.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.detail;

import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;

import com.google.zxing.BarcodeFormat;

import io.reactivex.Single;

public interface MyCardDetailContract {

    interface View {
        void hideProgress();
        void showBrochuresLink();
        void showError(String message);
        void setImageUrl(String imageUrl);
        void setBrandColor(String brandColor);
        void showCardBrochures(String brandId);
        /**
         * The barcode width and height are given in pixels.
         */
        void generateCodeImage(String cardNumber, BarcodeFormat barcodeFormat,
                               int barCodeWidthPixels, int barCodeHeightPixels);
    }

    interface Presenter {
        void onViewCreated(View myCardDetailView, String myCardViewModelId);
        /**
         * Identifies the card by card number and loyalty program ID rather than by record ID.
         */
        void onViewCreated(View myCardDetailView, String cardNumber, String loyaltyProgramId);
        void onDestroyView();
        void onShowBrochuresClicked();
    }

    interface Interactor {
        Single<MyCardViewModel> getMyCard(String recordId);
        Single<MyCardViewModel> getMyNonCustomCard(String cardNumber, String loyaltyProgramId);
    }
}
