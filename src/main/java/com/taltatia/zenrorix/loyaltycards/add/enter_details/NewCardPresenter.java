/*
 * Drives the add-card screen. It fills the view from an optional loyalty program view model,
 * offers a fixed palette of seven colors with the first one selected, records scanned numbers, and
 * validates and saves new cards. onViewCreated must run first, because the methods that update the
 * view rely on the view it stores. Saving runs through the interactor on the I/O scheduler, with
 * results delivered on the UI scheduler, and tracking events are sent at scan, tap and success.
 * The pending save subscription is held so destroy can dispose it.
 */
package com.taltatia.zenrorix.loyaltycards.add.enter_details;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazonaws.mobileconnectors.cognito.exceptions.NetworkException;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.loyaltycards.MyCardMapper;
import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardEntity;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.events.CustomLoyaltyCardCreateTapped;
import com.taltatia.zenrorix.tracking.events.loyalty_cards.LoyaltyCardCreateSuccess;
import com.taltatia.zenrorix.tracking.events.loyalty_cards.LoyaltyProgramCardCreateTapped;
import com.taltatia.zenrorix.tracking.events.loyalty_cards.LoyaltyProgramCardScanned;
import com.taltatia.styles.R;

import io.reactivex.disposables.Disposable;

public class NewCardPresenter implements NewCardContract.Presenter {

    /**
     * Filled from string resources in the constructor and handed to the view as is; index 0
     * doubles as the default color.
     */
    private final String[] colors = new String[7];
    private final NewCardContract.Interactor newCardInteractor;
    private final SchedulersProvider schedulersProvider;
    private final TrackingEventNotifier trackingEventNotifier;
    @Nullable
    private final String defaultColor;
    private NewCardContract.View view;
    private Disposable disposable;
    /**
     * The program the user started from. It is null for a custom card until a scan creates one,
     * and each scan replaces it.
     */
    private LoyaltyProgramViewModel loyaltyProgramViewModel;

    NewCardPresenter(@NonNull Context context,
                     @NonNull NewCardContract.Interactor newCardInteractor,
                     @NonNull SchedulersProvider schedulersProvider,
                     @NonNull TrackingEventNotifier trackingEventNotifier) {
        this.newCardInteractor = newCardInteractor;
        this.schedulersProvider = schedulersProvider;
        this.trackingEventNotifier = trackingEventNotifier;

        colors[0] = context.getString(R.string.loyalty_card_color_1);
        colors[1] = context.getString(R.string.loyalty_card_color_2);
        colors[2] = context.getString(R.string.loyalty_card_color_3);
        colors[3] = context.getString(R.string.loyalty_card_color_4);
        colors[4] = context.getString(R.string.loyalty_card_color_5);
        colors[5] = context.getString(R.string.loyalty_card_color_6);
        colors[6] = context.getString(R.string.loyalty_card_color_7);

        // Default color
        this.defaultColor = colors[0];
    }

    @Override
    public void onViewCreated(@NonNull final NewCardContract.View view, @Nullable LoyaltyProgramViewModel loyaltyProgramViewModel) {
        this.loyaltyProgramViewModel = loyaltyProgramViewModel;
        this.view = view;

        // The program color is applied first; the later setSelectedColor(defaultColor) selects the
        // first palette color, and in EnterNewCustomCardDetailsFragment that selection clicks the
        // picker, which fades the image to that color.
        if (loyaltyProgramViewModel != null) {
            view.setColorOfImage(loyaltyProgramViewModel.getColor());

            final String imageUrl = loyaltyProgramViewModel.getImageUrl();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                view.setImageUrl(imageUrl);
            }

            final String cardNumber = loyaltyProgramViewModel.getCardNumber();
            if (cardNumber != null && !cardNumber.isEmpty()) {
                view.setCardNumber(cardNumber);
            }

            view.setAuthenticationMethod(loyaltyProgramViewModel.getAuthenticationMethod());
        }

        // Pickers must exist before setSelectedColor, because the view finds the picker whose tag
        // matches the color.
        view.hideProgress();
        view.generateColorPickers(colors);
        view.setSelectedColor(defaultColor);
    }

    @Override
    public void onBarcodeClick() {
        view.openScanner(loyaltyProgramViewModel != null ? loyaltyProgramViewModel.getName() : null);
    }

    @Override
    public void onScanned(@NonNull String number, @NonNull String barcodeType) {
        // A scan missing either the number or the format is ignored, and the stored program is
        // left unchanged.
        if (number == null || number.isEmpty()
                || barcodeType == null || barcodeType.isEmpty()) {
            return;
        }

        // A scan onto an existing program keeps its other fields. Without one, a bare model with
        // an empty name holds only the number and format, so a later custom save reuses the
        // scanned format.
        if (loyaltyProgramViewModel != null) {
            loyaltyProgramViewModel = LoyaltyProgramViewModel.createFromPrototype(loyaltyProgramViewModel, number, barcodeType);
        } else {
            loyaltyProgramViewModel = new LoyaltyProgramViewModel(null, "", null, null, null, number, barcodeType, null);
        }

        trackingEventNotifier.notifyEvent(new LoyaltyProgramCardScanned(loyaltyProgramViewModel));
        view.setCardNumber(number);
    }

    @Override
    public void onAddCardClicked(@NonNull String cardNumber, @NonNull String cardName, @NonNull String selectedColor) {
        // The name is checked before the number, so with ("", "  ") only the name error is shown.
        if (hasError(cardNumber, cardName)) {
            return;
        }

        final String barcodeFormatDefault = MyCardMapper.DEFAULT_BARCODE_FORMAT;

        // A scanned format is kept, while a missing program or a null or empty format falls back
        // to MyCardMapper.DEFAULT_BARCODE_FORMAT.
        String barcodeType = barcodeFormatDefault;
        if (loyaltyProgramViewModel != null) {
            barcodeType = loyaltyProgramViewModel.getBarcodeFormat();
            if (barcodeType == null || barcodeType.isEmpty()) {
                barcodeType = barcodeFormatDefault;
            }
        }

        // This local model shadows the field, so the stored program is not replaced by this save.
        LoyaltyProgramViewModel loyaltyProgramViewModel = new LoyaltyProgramViewModel(null, cardName, null, selectedColor, null, cardNumber, barcodeType, "");

        final String name = loyaltyProgramViewModel.getName();
        final String color = loyaltyProgramViewModel.getColor();
        final String number = loyaltyProgramViewModel.getCardNumber();

        // The event is sent only when all three values read back non-null; otherwise an error is
        // logged and the save still goes ahead.
        if (name != null && color != null && number != null) {
            trackingEventNotifier.notifyEvent(new CustomLoyaltyCardCreateTapped(name, number));
        } else {
            Hipster.e("name and/or number and/or color null").send();
        }

        // Add the card
        onAddCardClicked(loyaltyProgramViewModel, true);
    }

    @Override
    public void onAddCardClicked(@NonNull final String cardNumber) {
        // Uses the same trim rule as the custom path: a blank number shows the number error and
        // saves nothing.
        if (isEmpty(cardNumber)) {
            view.showCardNumberError();
            return;
        }

        // Without a stored program, this overload stops after validation: no progress bar and no
        // save.
        if (loyaltyProgramViewModel != null) {
            final String barcodeFormat = loyaltyProgramViewModel.getBarcodeFormat();
            final LoyaltyProgramViewModel newCard;
            // A program that has a format keeps it; otherwise the copy gets the default format
            // along with the typed number.
            if (barcodeFormat != null && !barcodeFormat.isEmpty()) {
                newCard = LoyaltyProgramViewModel.createFromPrototype(loyaltyProgramViewModel, cardNumber);
            } else {
                newCard = LoyaltyProgramViewModel.createFromPrototype(loyaltyProgramViewModel, cardNumber, MyCardMapper.DEFAULT_BARCODE_FORMAT);
            }

            final String name = loyaltyProgramViewModel.getName();
            if (name != null) {
                trackingEventNotifier.notifyEvent(new LoyaltyProgramCardCreateTapped(name, loyaltyProgramViewModel.getLoyaltyProgramId(), cardNumber));
            } else {
                Hipster.e("name is null").send();
            }

            // Add the card
            onAddCardClicked(newCard, false);
        }
    }

    /**
     * Both public save paths end here, with isCustomCard true only for the name-and-color path,
     * and only the latest subscription is kept for destroy.
     */
    private void onAddCardClicked(@NonNull final LoyaltyProgramViewModel loyaltyProgramViewModel, boolean isCustomCard) {
        view.showProgress();

        disposable = newCardInteractor
                .addCard(loyaltyProgramViewModel, isCustomCard)
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getUi())
                .subscribe(this::onCardCreated, throwable -> onAddCardError(loyaltyProgramViewModel, throwable));
    }

    /**
     * Runs on the UI scheduler and opens the details screen by the saved entity's record id.
     */
    private void onCardCreated(@NonNull LoyaltyCardEntity myCard) throws Exception {
        view.hideProgress();
        view.showCardDetailsScreen(myCard.getRecordId());
        trackingEventNotifier.notifyEvent(new LoyaltyCardCreateSuccess(myCard.getCardNumber()));
    }

    private void onAddCardError(@NonNull LoyaltyProgramViewModel loyaltyProgramViewModel, Throwable throwable) throws Exception {
        // A NetworkException is treated as a successful creation
        if (throwable instanceof NetworkException) {
            // This branch goes to the card list rather than the details screen, and it reports
            // success with the number from the submitted model.
            view.showMyCardsScreen();

            final String cardNumber = loyaltyProgramViewModel.getCardNumber();
            if (cardNumber != null) {
                trackingEventNotifier.notifyEvent(new LoyaltyCardCreateSuccess(cardNumber));
            } else {
                Hipster.e("customCard is null").send();
            }
        } else {
            // Any other error only hides the progress bar and logs; this presenter shows the user
            // nothing else.
            view.hideProgress();
            Hipster.e(throwable, "addCard failed").send();
        }
    }

    @Override
    public void permissionDenied() {
        // No implementation
    }

    @Override
    public void destroy() {
        // A null disposable means no save was started, and once disposed, repeated calls do
        // nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private boolean hasError(@Nullable String cardNumber, @Nullable String cardName) {
        if (isEmpty(cardName)) {
            view.showCardNameError();
            return true;
        }

        if (isEmpty(cardNumber)) {
            view.showCardNumberError();
            return true;
        }

        return false;
    }

    private boolean isEmpty(@Nullable String string) {
        // Whitespace-only text counts as empty, so "   " fails validation just as null or "" does.
        return string == null || string.trim().isEmpty();
    }
}
