/*
 * Drives the my-cards screen. On each resume it loads the locally stored cards and shows them,
 * then starts a server sync whose result replaces the list. Entities from the interactor are
 * mapped to view models on the UI scheduler before they reach the view. Three subscription slots
 * are kept: disposable for the local load, syncDisposable for the sync, and deleteDisposables for
 * deletions. refresh disposes the previous sync before starting a new one, and onViewDestroyed
 * releases all three. onViewCreated must come before any other call, because every path uses the
 * stored view.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognito.exceptions.NetworkException;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.crashalytics.SyncException;
import com.taltatia.zenrorix.loyaltycards.MyCardMapper;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardEntity;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyProgramEntity;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.events.loyalty_cards.LoyaltyCardDeleted;

import fr.taltatia.android.R;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * <p>Implementation of the presenter responsible for providing data for the my cards page ready to be rendered.</p>
 */
public class MyCardsPresenter implements MyCardsContract.Presenter {
    private final MyCardsContract.Interactor interactor;
    private final SchedulersProvider schedulersProvider;
    private final TrackingEventNotifier trackingEventNotifier;
    private final String broshureCountString;
    private MyCardsContract.View view;
    /**
     * Holds the most recently assigned load subscription.
     */
    private Disposable disposable;
    /**
     * Handle of the latest server sync; it is replaced on every refresh.
     */
    private Disposable syncDisposable;
    /**
     * Holds one entry per confirmed delete; clearing it disposes them all.
     */
    private final CompositeDisposable deleteDisposables = new CompositeDisposable();

    MyCardsPresenter(Context context,
                     MyCardsContract.Interactor interactor,
                     SchedulersProvider schedulersProvider,
                     TrackingEventNotifier trackingEventNotifier) {

        this.interactor = interactor;
        this.schedulersProvider = schedulersProvider;
        this.trackingEventNotifier = trackingEventNotifier;
        this.broshureCountString = context.getString(R.string.my_loyatlty_cards_broshure_count);
    }

    @Override
    public void onDeleteConfirmed(MyCardViewModel myCardViewModel) {
        view.showProgress();

        // Stays -1 when the card lists no participating retailers. Otherwise the first retailer's
        // id string is parsed, which throws NumberFormatException if it is not numeric; for
        // example, retailers "42" and "7" give 42.
        long retailerId = -1;
        if (myCardViewModel.getParticipatingRetailers().size() > 0) {
            retailerId = Long.parseLong(myCardViewModel.getParticipatingRetailers().get(0).getId());
        }
        // doOnTerminate hides the progress on both success and error, before the subscriber's
        // callback runs.
        deleteDisposables.add(interactor.deleteMyCard(myCardViewModel.getRecordId(), retailerId, myCardViewModel.isCustomCard())
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getUi())
                .doOnTerminate(this::onLoadTerminated)
                .subscribe(() -> onCardDeleted(myCardViewModel), this::onDeleteError));
    }

    private void onCardDeleted(MyCardViewModel myCardViewModel) throws Exception {
        // After a delete, only the server sync runs again; the local list is not reloaded first.
        refresh();

        trackingEventNotifier.notifyEvent(new LoyaltyCardDeleted(myCardViewModel));
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        // The throwable's message can be null, and it is then passed to the view as null.
        view.showError(throwable.getMessage());
    }

    @Override
    public void onItemSelected(MyCardViewModel myCardViewModel) {
        view.showCardDetail(myCardViewModel);
    }

    @Override
    public void onResume() {
        getMyCards();
    }

    @Override
    public void onViewCreated(MyCardsContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewDestroyed() {
        disposable.dispose();
        disposable = null;
        if (syncDisposable != null) {
            syncDisposable.dispose();
            syncDisposable = null;
        }
        // clear keeps the composite usable for later deletes, whereas dispose would reject every
        // later add.
        deleteDisposables.clear();
    }

    @Override
    public void refresh() {
        // Disposing the running sync first means only the newest sync reaches the view; for
        // example, a retry during a slow sync cancels the older one.
        view.showSyncInProgress();
        if (syncDisposable != null) {
            syncDisposable.dispose();
        }
        syncDisposable = syncCardsFromServer();
    }

    private void getMyCards() {
        // This progress indicator is hidden again by onLocalCardsLoaded or handleLoadError.
        view.showProgress();

        // The map runs after observeOn, so mapping happens on the UI scheduler. doOnSuccess fires
        // before the subscriber, so the sync starts and its indicator appears before the local
        // cards are shown. A failed local load never starts a sync.
        disposable = interactor.getMyLocalLoyaltyCards()
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getUi())
                .map(this::mapToViewModel)
                .doOnSuccess(this::startSync)
                .subscribe(getLocalOnNextAction(), getLocalErrorAction());
    }

    private void startSync(List<MyCardViewModel> localCards) throws Exception {
        refresh();
    }

    private Disposable syncCardsFromServer() {
        return interactor.getMyLoyaltyCardsAfterSync()
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getUi())
                .map(this::mapToViewModel)
                .subscribe(getSyncOnNextAction(), getSyncErrorAction());
    }

    private Consumer<List<MyCardViewModel>> getLocalOnNextAction() {
        return this::onLocalCardsLoaded;
    }

    private Consumer<Throwable> getLocalErrorAction() {
        return this::handleLoadError;
    }

    private Consumer<List<MyCardViewModel>> getSyncOnNextAction() {
        return this::onSyncedCards;
    }

    private Consumer<Throwable> getSyncErrorAction() {
        return this::onSyncError;
    }

    private void onLocalCardsLoaded(List<MyCardViewModel> myCards) throws Exception {
        view.hideProgress();
        showCards(myCards);
    }

    private void onSyncedCards(List<MyCardViewModel> myCards) throws Exception {
        view.hideSyncInProgress();
        showCards(myCards);
    }

    private void showCards(List<MyCardViewModel> myCards) {
        // A null or empty result shows the empty view and leaves the adapter's previous list
        // untouched.
        if (myCards == null || myCards.isEmpty()) {
            view.showEmptyView();
        } else {
            view.hideEmptyView();
            view.showListView();
            view.showMyLoyaltyCards(myCards);
        }
    }

    private void onSyncError(Throwable throwable) throws Exception {
        // Clears both indicators before the retry snackbar is shown through showCardSyncError.
        view.hideProgress();
        view.hideSyncInProgress();
        view.showCardSyncError();

        // A NetworkException is passed on as is; any other error is wrapped in SyncException with
        // the same message.
        if (throwable instanceof NetworkException) {
            Hipster.e(throwable, "Failed syncing cards from server");
        } else {
            Hipster.e(new SyncException("Failed syncing cards from server", throwable));
        }
    }

    private void handleLoadError(Throwable throwable) throws Exception {
        // A failed local load shows the empty state and hides both indicators, and no sync
        // follows.
        Hipster.e(throwable, "Can not fetch my cards").send();
        view.showEmptyView();
        view.hideProgress();
        view.hideSyncInProgress();
    }

    private void onLoadTerminated() throws Exception {
        view.hideProgress();
    }

    private List<MyCardViewModel> mapToViewModel(List<LoyaltyCardEntity> myLoyaltyCardEntities) {
        // The list is already in memory, so Flowable.just completes at once and blockingGet
        // returns without waiting. An empty input yields an empty list.
        return Flowable.just(myLoyaltyCardEntities)
                .flatMap(Flowable::fromIterable)
                .map(this::mapEntityToViewModel)
                .toList()
                .blockingGet();
    }

    private MyCardViewModel mapEntityToViewModel(LoyaltyCardEntity loyaltyCardEntity) {
        LoyaltyProgramEntity loyaltyCard = loyaltyCardEntity.getLoyaltyProgram();

        String barcodeFormat = loyaltyCardEntity.getBarcodeFormat();

        // A missing barcode format falls back to MyCardMapper.DEFAULT_BARCODE_FORMAT.
        if (barcodeFormat == null) {
            barcodeFormat = MyCardMapper.DEFAULT_BARCODE_FORMAT;
        }

        // Only an isCustom value of exactly 1 marks the view model as custom, and the last
        // constructor argument is always null here.
        return new MyCardViewModel(loyaltyCard.isCustom() == 1,
                loyaltyCardEntity.getRecordId(),
                loyaltyCard.getLoyaltyProgramName(),
                loyaltyCard.getImageUrl(),
                loyaltyCard.getImageBgColor(),
                loyaltyCard.getLoyaltyProgramId(),
                loyaltyCardEntity.getCardNumber(),
                loyaltyCard.getParticipatingRetailers(), barcodeFormat, null);
    }
}
