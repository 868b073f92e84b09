package com.taltatia.zenrorix.loyaltycards.add.enter_details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardEntity;

import io.reactivex.Single;

/**
 * MVP contract of the new-card screens. NewCardPresenter implements Presenter and
 * NewCardInteractor implements Interactor, and the fragments override View's methods.
 */
public interface NewCardContract {
    /**
     * Called by the presenter. Results of a save arrive on the UI scheduler; all other calls
     * arrive on the presenter caller's thread.
     */
    interface View {

        /**
         * Generates color pickers using {@link BaseNewCardFragment#colorPickers} and the given colors
         *
         * @param colors a list of colors (not null, but can be empty)
         */
        void generateColorPickers(@NonNull String[] colors);

        /**
         * Sets the current color of the image
         *
         * @param newColor a {@code String} representing a hex color code of the color to be set into the image
         */
        void setColorOfImage(@NonNull String newColor);

        /**
         * Sets the number of the card
         *
         * @param cardNumber a {@code String} representing the scanned card number
         */
        void setCardNumber(@NonNull String cardNumber);

        /**
         * Sets the brand image source
         *
         * @param imageUrl a {@code String} representing the URL of the image to be shown
         */
        void setImageUrl(@NonNull String imageUrl);

        /**
         * Shows the authentication method, if any
         *
         * @param authenticationMethod a {@code String} representing an authentication method
         */
        void setAuthenticationMethod(@NonNull String authenticationMethod);

        /**
         * Makes the view reflect the selected {@code color}
         *
         * @param color The selected {@code color}
         */
        void setSelectedColor(@NonNull String color);

        /**
         * Shows the details screen of the created card
         *
         * @param cardId The new created card value object id
         */
        void showCardDetailsScreen(@NonNull String cardId);

        /**
         * Shows the list of the user's cards
         */
        void showMyCardsScreen();

        /**
         * Called when the user did not inform the card number
         */
        void showCardNumberError();

        /**
         * Called when the user did not inform the card name
         */
        void showCardNameError();

        /**
         * Starts the scanner activity
         *
         * @param programName The loyalty program name
         */
        void openScanner(@Nullable String programName);

        /**
         * Shows a progress bar
         */
        void showProgress();

        /**
         * Hides a progress bar
         */
        void hideProgress();
    }

    /**
     * onViewCreated must come first, because every other method uses the view it stores. The
     * one-argument onAddCardClicked adds a card of the current program and checks only the number.
     * The three-argument form adds a custom card and checks the name before the number. Both
     * report an empty value through the View's error methods and send nothing further. destroy
     * disposes a running save.
     */
    interface Presenter {
        /**
         * Sets the {@code view} and the {@code loyaltyProgramViewModel} and calls {@link View#generateColorPickers(String[])}
         * to generate the colors pickers and {@link View#setSelectedColor(String)} to show the selected {@code color}
         *
         * @param view The {@link View}
         * @param loyaltyProgramViewModel the available card
         */
        void onViewCreated(@NonNull View view, @Nullable LoyaltyProgramViewModel loyaltyProgramViewModel);

        /**
         * Opens the scanner for the current loyalty program
         */
        void onBarcodeClick();

        /**
         * Called when the scanner returns from scanned value
         *
         * @param cardNumber a {@code String} representing a card number
         * @param barcodeFormat a {@code String} representing a barcode format
         */
        void onScanned(@NonNull String cardNumber, @NonNull String barcodeFormat);

        /**
         * Adds a card of the current loyalty program with the given number
         *
         * @param number The barcode number of the card
         */
        void onAddCardClicked(@NonNull String number);

        /**
         * Called when the {@link android.Manifest.permission#CAMERA} permission is denied
         */
        void permissionDenied();

        /**
         * Called when the target view leaves its own {@link android.app.Activity} or {@link androidx.fragment.app.Fragment}
         */
        void destroy();

        /**
         * Called when a custom card is being saved from {@link EnterNewCustomCardDetailsFragment}.
         *
         * @param cardNumber a {@code String} representing a card number
         * @param cardName a {@code String} representing a card name
         * @param cardColor a {@code String} representing a card color
         */
        void onAddCardClicked(@NonNull String cardNumber, @NonNull String cardName, @NonNull String cardColor);
    }

    /**
     * addCard maps the model to an entity and saves it. The Single emits that same entity after
     * the repository write, or fails with the mapping or saving error.
     */
    interface Interactor {

        /**
         * Creates a card and stores it in the loyalty cards repository
         *
         * @param loyaltyProgramViewModel a {@link LoyaltyProgramViewModel}
         * @param isCustomCard {@code boolean}. {@code true} if it's a custom card, {@code false} otherwise.
         * @return a {@link Single} that emits the card created
         */
        @NonNull Single<LoyaltyCardEntity> addCard(@NonNull LoyaltyProgramViewModel loyaltyProgramViewModel, boolean isCustomCard);
    }
}
