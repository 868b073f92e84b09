/*
 * Drives the loyalty-card detail screen: it decides how to obtain a card when the view is created,
 * loads it through the interactor, and hands the result to the view while remembering it in
 * myCardViewModel. A card comes either from a plain fetch by record id, run on the io scheduler
 * and delivered on the ui scheduler, or from a fetch after sync keyed by user id and sync token.
 * The edit and close-edit clicks read the remembered card, so they do nothing until a card has
 * been set. Both fetch paths add their subscription to one CompositeDisposable, which onStop
 * clears.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.detail;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MyCardPresenter implements MyCardContract.Presenter {

    /**
     * Last card known to the screen; set by the first onViewCreated or by a successful fetch, and
     * read by the edit and close-edit handlers.
     */
    private MyCardViewModel myCardViewModel;
    /**
     * Set by either onViewCreated and never reset; getMyCard skips the fetch while it is null.
     */
    private MyCardContract.View view;
    private final MyCardContract.Interactor interactor;
    private final CompositeDisposable compositeDisposable;
    private final SchedulersProvider schedulersProvider;

    MyCardPresenter(MyCardContract.Interactor interactor, SchedulersProvider schedulersProvider) {
        this.interactor = interactor;
        this.schedulersProvider = schedulersProvider;
        this.compositeDisposable = new CompositeDisposable();
    }

    private void onCardFetched(MyCardViewModel myCardViewModel) throws Exception {
        view.hideProgress();
        this.myCardViewModel = myCardViewModel;
        view.showMyCardDetail(myCardViewModel);
    }

    /**
     * A failed fetch keeps the previous myCardViewModel and shows nothing new; it only removes the
     * progress indicator.
     */
    private void onFetchError(Throwable error) throws Exception {
        Hipster.e(error, "Can not fetch my card").send();
        view.hideProgress();
    }

    /**
     * Uses the view captured when the subscription was made, not the field. The fetched card is
     * stored and shown; if none came, it is logged and nothing is shown.
     */
    private void onSyncedCardFetched(MyCardContract.View view, MyCardViewModel myCardViewModel) throws Exception {
        view.hideProgress();
        if (myCardViewModel != null) {
            this.myCardViewModel = myCardViewModel;
            view.showMyCardDetail(myCardViewModel);
        } else {
            Hipster.e(new RuntimeException("Can not find card")).send();
        }
    }

    private void getMyCard(String recordId) {
        if (view != null) {
            Disposable disposable = interactor.getMyCard(recordId)
                    .subscribeOn(schedulersProvider.getIo())
                    .observeOn(schedulersProvider.getUi())
                    .subscribe(
                            (model) -> onCardFetched(model),
                           (error) -> onFetchError(error)
                   );
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void onCloseEditCardClicked() {
        if (view != null && myCardViewModel != null) {
            view.showEditIcon();
            // Refetches by the stored record id so the detail reflects changes made while editing;
            // onCardFetched then replaces myCardViewModel with the result.
            getMyCard(myCardViewModel.getRecordId());
        }
    }

    @Override
    public void onEditCardClicked() {
        if (view != null && myCardViewModel != null) {
            // Custom cards open their own edit screen, other cards the regular one; both branches
            // switch to the close-edit icon first.
            if (myCardViewModel.isCustomCard()) {
                view.showCloseEditIcon();
                view.openEditCustomCardScreen(myCardViewModel);
            } else {
                view.showCloseEditIcon();
                view.openEditCardScreen(myCardViewModel);
            }
        }
    }

    @Override
    public void onStop() {
        // clear() disposes the current subscriptions but keeps the container usable for later
        // ones.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onViewCreated(MyCardContract.View view, MyCardViewModel myCardViewModel, String recordId,
                            boolean detailOpened, boolean isNewCard) {
        this.view = view;
        this.myCardViewModel = myCardViewModel;
        // With detailOpened the view and card are stored but nothing is shown or fetched, so later
        // clicks still act on the stored card.
        if (detailOpened) return;
        if (myCardViewModel != null) {
            // A custom card is shown as given, and any other card is fetched again by its record
            // id without a progress indicator. With no card, a non-empty recordId is fetched with
            // progress shown; a null or empty recordId such as "" leads to nothing at all.
            if (myCardViewModel.isCustomCard()) {
                view.showMyCardDetail(myCardViewModel);
            } else {
                getMyCard(myCardViewModel.getRecordId());
            }
        } else if (recordId != null && !recordId.isEmpty()) {
            view.showProgress();
            getMyCard(recordId);
        }
    }

    @Override
    public void onViewCreated(MyCardContract.View view, String userId, String syncToken,
                              boolean detailOpened, boolean isNewCard) {
        this.view = view;
        if (detailOpened) return;
        view.showProgress();

        // Subscribed with no scheduler switch, so both callbacks run on whatever thread the
        // interactor's stream emits on.
        Disposable disposable = interactor.getMyCardAfterSync(userId, syncToken)
                .subscribe(
                        (card) -> onSyncedCardFetched(view, card),
                        (err) -> {
                            view.hideProgress();
                            Hipster.e(err).send();
                        }
                );
        compositeDisposable.add(disposable);
    }
}
