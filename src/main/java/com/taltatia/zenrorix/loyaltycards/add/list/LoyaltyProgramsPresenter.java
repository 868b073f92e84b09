/*
 * Drives the screen that lists loyalty programs a card can be added for. onViewCreated must come
 * first. It stores the view and loads programs through the interactor on the IO scheduler. It maps
 * each program to a view model with a checked background color, then on the UI scheduler shows
 * them and keeps a copy in cachedList. onQuery filters that copy by a case-insensitive name match
 * after a short delay. Taps record the choice in selectedProgram, open the next screen and send a
 * tracking event, and onViewDestroyed drops the copy and disposes both subscriptions.
 */
package com.taltatia.zenrorix.loyaltycards.add.list;

import com.taltatia.api.staticweb.domain.model.LoyaltyProgram;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.events.AddCustomCardFromListTapped;
import com.taltatia.zenrorix.tracking.events.loyalty_cards.LoyaltyProgramFromListTapped;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class LoyaltyProgramsPresenter implements LoyaltyProgramsContract.Presenter {

    private final LoyaltyProgramsContract.Interactor interactor;
    private final SchedulersProvider schedulersProvider;
    private final TrackingEventNotifier trackingEventNotifier;
    private final HexColorValidator hexColorValidator = new HexColorValidator();
    /**
     * Null until onViewCreated; every method that calls the view relies on that call having come
     * first.
     */
    private LoyaltyProgramsContract.View view;
    /**
     * Subscription of the initial load, disposed in onViewDestroyed.
     */
    private Disposable disposable;
    /**
     * The presenter's copy of the loaded list and the source for every query; null before the load
     * succeeds and after onViewDestroyed.
     */
    private List<LoyaltyProgramViewModel> cachedList;
    /**
     * The pending filter run, replaced on each non-empty query.
     */
    private Disposable filterSubscription;
    /**
     * Program last tapped, or null after the custom-card choice; onViewCreated can set it from a
     * saved value.
     */
    private LoyaltyProgramViewModel selectedProgram;

    LoyaltyProgramsPresenter(LoyaltyProgramsContract.Interactor interactor,
                             SchedulersProvider schedulersProvider,
                             TrackingEventNotifier trackingEventNotifier) {
        this.interactor = interactor;
        this.schedulersProvider = schedulersProvider;
        this.trackingEventNotifier = trackingEventNotifier;
    }

    /**
     * Checks if a program title matches a given query.
     */
    private boolean matchesFilter(String query, LoyaltyProgramViewModel program) throws Exception {
        return filterByName(query, program);
    }

    private void showAvailablePrograms(List<LoyaltyProgramViewModel> result) throws Exception {
        view.hideProgress();
        view.displayAvailableCards(result);
        // A new ArrayList, so later filtering reads the presenter's own copy rather than the list
        // the stream delivered.
        cachedList = new ArrayList<>(result);
    }

    /**
     * On failure the spinner is hidden, but no list is shown and cachedList is not touched.
     */
    private void handleLoadError(Throwable throwable) throws Exception {
        Hipster.e(throwable, "getAvailableCards failed").send();
        view.hideProgress();
    }

    /**
     * Case-insensitive substring test with Locale.ROOT, so results do not depend on the device
     * language; e.g. query "mar" matches "SuperMarket". A null name or a null query never matches.
     */
    private boolean filterByName(String query, LoyaltyProgramViewModel program) {
        String programName = program.getName();
        if (programName != null && query != null) {
            return programName.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
        } else {
            return false;
        }
    }

    private LoyaltyProgramViewModel mapLoyaltyProgramToViewModel(LoyaltyProgram program) {
        String backgroundColor = program.getBackgroundColor();
        // Any color failing the hex check, null included, falls back to white; e.g. "#abc" and
        // "#AABBCC" pass, while "AABBCC" (no "#") and "#ABCD" (four digits) do not.
        if (!hexColorValidator.validate(backgroundColor)) {
            backgroundColor = "#FFFFFF";
        }

        return new LoyaltyProgramViewModel(program.getId(),
                program.getName(),
                program.getImage(),
                backgroundColor,
                program.getParticipatingRetailers(),
                null,
                null,
                program.getAuthenticationMethod());
    }

    @Override
    public LoyaltyProgramViewModel getSelectedLoyaltyProgramToSaveInstanceState() {
        // Value for the saved instance state; onViewCreated accepts such a program back and stores
        // it as selectedProgram.
        return selectedProgram;
    }

    @Override
    public void onAddCardClicked(LoyaltyProgramViewModel loyaltyProgramViewModel) {
        // Stored first, so getSelectedLoyaltyProgramToSaveInstanceState reports this program from
        // now on.
        selectedProgram = loyaltyProgramViewModel;

        view.showAddCardScreen(loyaltyProgramViewModel);

        trackingEventNotifier.notifyEvent(new LoyaltyProgramFromListTapped(loyaltyProgramViewModel));
    }

    @Override
    public void onAddCustomCardClicked() {
        // Cleared, so no program is reported as selected once the custom-card path is taken.
        selectedProgram = null;
        view.showAddCustomCardScreen();
        trackingEventNotifier.notifyEvent(new AddCustomCardFromListTapped());
    }

    @Override
    public void onQuery(final String query) {
        // Disposing the pending filter means an older query cannot overwrite the results of a
        // newer one, an empty query's full list included.
        if (filterSubscription != null && !filterSubscription.isDisposed()) {
            filterSubscription.dispose();
        }

        // An empty query shows the full list at once, with no delay. While no list is loaded there
        // is nothing to filter, so any query shows that same (empty) list.
        if (query == null || query.length() == 0 || cachedList == null) {
            view.displayAvailableCards(cachedList);
        } else {
            // The list captured here is the cache at query time. After 125 ms it is split into
            // items, each is tested against the query and the matches are gathered into one list
            // delivered on the UI scheduler; errors go to Hipster.e. The delay gives a newer
            // keystroke time to dispose this run: typing "m" then "ma" within 125 ms means only
            // the "ma" result is shown.
            filterSubscription = Flowable.just(cachedList)
                    .delay(125, TimeUnit.MILLISECONDS)
                    .flatMap(Flowable::fromIterable)
                    .filter(programViewModel -> matchesFilter(query, programViewModel))
                    .toList()
                    .subscribeOn(schedulersProvider.getIo())
                    .observeOn(schedulersProvider.getUi())
                    .subscribe(view::displayAvailableCards, Hipster::e);
        }
    }

    @Override
    public void onViewCreated(LoyaltyProgramsContract.View view, LoyaltyProgramViewModel loyaltyProgramViewModel) {
        // View and selected program are set before the load starts, so the callbacks of the load
        // have a view to update.
        this.view = view;
        this.selectedProgram = loyaltyProgramViewModel;

        view.showProgress();

        // Each program is mapped on its own and then gathered back into one list, so the view
        // receives a single update in the interactor's order.
        disposable = interactor.getAvailableLoyaltyPrograms()
                .flatMapObservable(Observable::fromIterable)
                .map(this::mapLoyaltyProgramToViewModel)
                .toList()
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getUi())
                .subscribe(this::showAvailablePrograms, this::handleLoadError);
    }

    @Override
    public void onViewDestroyed() {
        // With the cache cleared, a later query has nothing to filter.
        cachedList = null;
        if (filterSubscription != null && !filterSubscription.isDisposed()) {
            filterSubscription.dispose();
        }
        disposable.dispose();
    }

    /**
     * Accepts "#" followed by exactly three or six hex digits, in either case.
     */
    private static class HexColorValidator {

        private static final String HEX_PATTERN = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$";
        private final Pattern pattern;

        HexColorValidator() {
            // Compiled once per validator, and the presenter holds a single validator.
            pattern = Pattern.compile(HEX_PATTERN);
        }

        boolean validate(final String hex) {
            // Null or empty input fails before the regex runs.
            return !(hex == null || hex.length() == 0) && pattern.matcher(hex).matches();
        }

    }

}
