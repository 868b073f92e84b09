/*
 * Drives the edit-card screen: it takes the view and card model in onViewCreated, shows the card,
 * and for a non-custom card with no authentication text fetches that text through the interactor.
 * Clicks validate input, build an updated copy of the model and send it to the interactor; delete
 * and barcode scan follow the same pattern. Every request subscribes on the IO scheduler, delivers
 * on the UI scheduler and is kept in one CompositeDisposable, which destroy disposes. The view and
 * current model are shared by all handlers, so onViewCreated must run before any other call that
 * uses them.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.edit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.amazonaws.mobileconnectors.cognito.exceptions.NetworkException;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.events.loyalty_cards.LoyaltyCardDeleted;

import fr.taltatia.android.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class EditMyCardPresenter implements EditMyCardContract.Presenter {
    @NonNull
    private final EditMyCardContract.Interactor interactor;
    @NonNull
    private final SchedulersProvider schedulersProvider;
    @NonNull
    private final TrackingEventNotifier trackingEventNotifier;
    /**
     * Seven brand colours read from string resources at construction and handed to the view as
     * colour pickers in onViewCreated.
     */
    private final String[] colors = new String[7];

    /**
     * Set only in onViewCreated, so that call must come before any handler that touches the view.
     */
    private EditMyCardContract.View view;
    private final String updateErrorMessage;
    /**
     * The current card; replaced by scans and by the loaded authentication method, and returned
     * for saved state.
     */
    private MyCardViewModel myCardViewModel;
    private final CompositeDisposable compositeDisposable;

    EditMyCardPresenter(@NonNull Context context,
                        @NonNull EditMyCardContract.Interactor interactor,
                        @NonNull SchedulersProvider schedulersProvider,
                        @NonNull TrackingEventNotifier trackingEventNotifier) {
        this.interactor = interactor;
        this.schedulersProvider = schedulersProvider;
        this.updateErrorMessage = context.getString(R.string.update_loyalty_card_error);
        this.trackingEventNotifier = trackingEventNotifier;
        this.colors[0] = context.getString(com.taltatia.styles.R.string.loyalty_card_color_1);
        this.colors[1] = context.getString(com.taltatia.styles.R.string.loyalty_card_color_2);
        this.colors[2] = context.getString(com.taltatia.styles.R.string.loyalty_card_color_3);
        this.colors[3] = context.getString(com.taltatia.styles.R.string.loyalty_card_color_4);
        this.colors[4] = context.getString(com.taltatia.styles.R.string.loyalty_card_color_5);
        this.colors[5] = context.getString(com.taltatia.styles.R.string.loyalty_card_color_6);
        this.colors[6] = context.getString(com.taltatia.styles.R.string.loyalty_card_color_7);
        this.compositeDisposable = new CompositeDisposable();
    }

    private void hideProgress() throws Exception {
        view.hideProgress();
    }

    private void onUpdateSucceeded() throws Exception {
        view.onCardUpdated();
    }

    private void onUpdateFailed(final Throwable e) throws Exception {
        // A NetworkException is reported to the view the same way as a success; any other error
        // shows its own message.
        if (e instanceof NetworkException) {
            view.onCardUpdated();
        } else {
            view.showError(e.getMessage());
        }
    }

    private void onCardDeleted() throws Exception {
        view.close();
        // The event is built from the model as it stands when the delete completes.
        trackingEventNotifier.notifyEvent(new LoyaltyCardDeleted(myCardViewModel));
    }

    private void onDeleteFailed(final Throwable e) throws Exception {
        view.hideProgress();
        view.showError(e.getMessage());
    }

    /**
     * Uses the view captured when the request started, then replaces the current model with a
     * copy of it that carries the loaded method.
     */
    private void onAuthenticationMethodLoaded(@NonNull EditMyCardContract.View view,
                                              @NonNull MyCardViewModel myCardViewModel,
                                              String authenticationMethod) throws Exception {
        view.hideProgress();
        view.setTitle(authenticationMethod);
        this.myCardViewModel =
                MyCardViewModel.createFromPrototypeForAuth(this.myCardViewModel,
                        authenticationMethod);
    }

    /**
     * Custom cards show a name and select their colour picker; others show the program image and
     * use the authentication text as title.
     */
    private void displayCard() {
        view.hideProgress();
        view.setCardNumber(myCardViewModel.getCardNumber());
        view.setBrandColor(myCardViewModel.getImageBgColor());

        if (myCardViewModel.isCustomCard()) {
            view.setCardName(myCardViewModel.getName());
            view.setSelectedColor(myCardViewModel.getImageBgColor());
        } else {
            view.setImageUrl(myCardViewModel.getImageUrl());
            view.setTitle(myCardViewModel.getAuthenticationMethod());
        }
    }

    private void update(MyCardViewModel model) {
        // doOnTerminate hides progress on both success and error, before the matching subscriber
        // callback runs; adding the disposable lets destroy cancel a pending update.
        Disposable d = interactor.updateMyCard(model)
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getUi())
                .doOnTerminate(() -> hideProgress())
                .subscribe(
                        () -> onUpdateSucceeded(),
                        e -> onUpdateFailed(e)
                );
        compositeDisposable.add(d);
    }

    private void updateMyCard(String cardNumber) {
        if (myCardViewModel == null) {
            view.showError(updateErrorMessage);
            return;
        }
        // Copies the current model with the new number and its existing barcode format, so a
        // format set by an earlier scan is kept; the field itself is left unchanged.
        update(
                MyCardViewModel.createFromPrototype(
                        myCardViewModel,
                        cardNumber,
                        myCardViewModel.getBarcodeFormat()
                )
        );
    }

    private void updateMyCard(String cardNumber, String cardName, String color) {
        if (myCardViewModel == null) {
            view.showError(updateErrorMessage);
            return;
        }
        // Builds the new model field by field, taking name, colour and number from the input and
        // everything else from the current model; the local shadows the field, which keeps its old
        // values.
        MyCardViewModel myCardViewModel = new MyCardViewModel(this.myCardViewModel.isCustomCard(),
                this.myCardViewModel.getRecordId(),
                cardName,
                this.myCardViewModel.getImageUrl(),
                color,
                this.myCardViewModel.getLoyaltyProgramId(),
                cardNumber,
                this.myCardViewModel.getParticipatingRetailers(),
                this.myCardViewModel.getBarcodeFormat(),
                this.myCardViewModel.getAuthenticationMethod());

        update(myCardViewModel);
    }

    /**
     * Name is checked first and only one error is shown per call: with both fields empty, only the
     * name error appears.
     */
    private boolean hasError(String cardNumber, String cardName) {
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

    private boolean isEmpty(String cardNumber) {
        // Whitespace-only text counts as empty, so "  " is rejected like null.
        return cardNumber == null || cardNumber.trim().isEmpty();
    }

    @Override
    public void onBarcodeClick() {
        // Without a model there is no name to pass, so the click is ignored.
        if (myCardViewModel == null) {
            return;
        }

        view.openBarcodeScanner(myCardViewModel.getName());
    }

    @Override
    public void onUpdateClick(String cardNumber) {
        // Checks only the number; this overload never validates a name.
        if (isEmpty(cardNumber)) {
            view.showCardNumberError();
        } else {
            view.showProgress();
            view.disableControls();
            updateMyCard(cardNumber);
        }
    }

    @Override
    public void onUpdateClick(String cardNumber, String cardName, String color) {
        // hasError already shows the relevant field error, so nothing else is needed when it
        // returns true.
        if (!hasError(cardNumber, cardName)) {
            view.showProgress();
            view.disableControls();
            updateMyCard(cardNumber, cardName, color);
        }
    }

     @Override
    public void onDeleteConfirmed() {
         if (myCardViewModel != null) {
             view.showProgress();

             // Only the first participating retailer is sent, parsed as a number: with retailers
             // "17" and "23" this gives 17, and with none it gives -1.
             final long retailerId = (myCardViewModel.getParticipatingRetailers().size() > 0) ?
                     Long.parseLong(myCardViewModel.getParticipatingRetailers().get(0)
                             .getId()) : -1;

             // Unlike update there is no doOnTerminate: success closes the view and records the
             // event, and only the failure path hides progress.
             final Disposable disposable =
                     interactor.deleteMyCard(myCardViewModel.getRecordId(),
                             retailerId,
                             myCardViewModel.isCustomCard()).subscribeOn(schedulersProvider.getIo())
                             .observeOn(schedulersProvider.getUi())
                             .subscribe(
                                     () -> onCardDeleted(),
                                     e -> onDeleteFailed(e)
                             );
             compositeDisposable.add(disposable);
         }
    }

    @Override
    public void onScanned(String cardNumber, String barcodeFormat) {
        if (isEmpty(cardNumber) || isEmpty(barcodeFormat)) {
            // don't process an empty card nor barcode
            return;
        }

        // Both number and barcode format from the scan go into the stored model, so saved state
        // and a later update carry them; only the number field is refreshed on screen.
        myCardViewModel = MyCardViewModel.createFromPrototype(myCardViewModel, cardNumber,
                barcodeFormat);

        view.setCardNumber(cardNumber);
    }

    @Override
    public void permissionDenied() {
        // do nothing
    }

    @Override
    public void onViewCreated(EditMyCardContract.View view, MyCardViewModel myCardViewModel) {
        this.view = view;
        this.myCardViewModel = myCardViewModel;

        view.generateColorPickers(colors);

        String authenticationMethod = myCardViewModel.getAuthenticationMethod();

        // Fetches the authentication text only for program cards that lack it; custom cards never
        // make this request.
        if (!myCardViewModel.isCustomCard() && isEmpty(authenticationMethod)) {
            view.showProgress();

            final Disposable disposable =
                    interactor.getAuthenticationMethodText(myCardViewModel.getLoyaltyProgramId())
                        .subscribeOn(schedulersProvider.getIo())
                        .observeOn(schedulersProvider.getUi())
                        .subscribe(
                                authMethod -> onAuthenticationMethodLoaded(
                                        view,
                                        myCardViewModel,
                                        authMethod
                                ),
                                e -> {
                                    // A failed lookup, including no matching program, is logged
                                    // and only hides progress; the title keeps whatever
                                    // displayCard set.
                                    Hipster.e(e);
                                    view.hideProgress();
                                }
                        );
            compositeDisposable.add(disposable);
        }

        // Runs at once without waiting for the lookup; a text loaded later overwrites the title.
        displayCard();
    }

    @Override
    public void destroy() {
        // After dispose, a CompositeDisposable disposes anything added to it at once, so requests
        // started after destroy are cancelled immediately.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public MyCardViewModel getMyCardViewModelToSaveInstanceState() {
        // Includes changes from scans and the loaded authentication text, but not a typed number,
        // name or colour, which never reach this field.
        return myCardViewModel;
    }
}
