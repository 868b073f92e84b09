/*
 * Drives the offer search screen: it passes queries to the interactor, subscribes to the returned
 * Single, switches the view between loading, results, empty and error states, and reports each
 * step to the tracking notifier. It keeps the last query, source and referrer so a reload can
 * repeat a search and so visibility events are tracked only after a search. setView must run
 * before performSearch or onOfferClicked, because those call the view without a null check.
 */
package com.taltatia.zenrorix.search.offers;

import android.text.TextUtils;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferImpressionUseCase;
import com.taltatia.zenrorix.repository.offers.model.Offer;
import com.taltatia.zenrorix.tracking.events.OfferClick;
import com.taltatia.zenrorix.tracking.events.OfferSearchEnter;
import com.taltatia.zenrorix.tracking.events.OfferSearchExit;
import com.taltatia.zenrorix.tracking.events.SearchViewerCreated;
import com.taltatia.zenrorix.tracking.events.SearchViewerPerformSearch;
import com.taltatia.zenrorix.tracking.events.SearchViewerViewError;
import com.taltatia.zenrorix.tracking.events.SearchViewerViewResults;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OfferSearchPresenter implements OfferSearchContract.Presenter {

    private final OfferSearchContract.Interactor interactor;
    private final TrackingEventNotifier trackingEventNotifier;
    private final TrackOfferImpressionUseCase trackOfferImpressionUseCase;
    /**
     * Holds the search in flight; each new search or reload disposes the previous one, so results
     * of an older query stop reaching the view.
     */
    private Disposable searchDisposable;
    private OfferSearchContract.View view;
    private String source;
    private String referrer;
    private String query;

    /**
     * Starts empty and is replaced only by a non-empty value, so once set it is sent with every
     * later search.
     */
    private String fieldQuery = "";

    OfferSearchPresenter(final TrackingEventNotifier trackingEventNotifier,
                         final OfferSearchContract.Interactor interactor,
                         final TrackOfferImpressionUseCase trackOfferImpressionUseCase) {
        this.trackingEventNotifier = trackingEventNotifier;
        this.interactor = interactor;
        this.trackOfferImpressionUseCase = trackOfferImpressionUseCase;
    }

    @Override
    public void setView(OfferSearchContract.View view) {
        this.view = view;

        // tracking
        trackingEventNotifier.notifyEvent(new SearchViewerCreated());

    }

    @Override
    public void setFieldQuery(String fieldQuery) {
        // Null or empty input is ignored and the previous value kept; commas become AND operators,
        // e.g. "shoes,red" becomes "shoes AND red".
        if (!TextUtils.isEmpty(fieldQuery)) {
            this.fieldQuery = fieldQuery.replace(",", " AND ");
        }
    }

    @Override
    public void init() {
        // no-op
    }

    @Override
    public void destroy() {
        // Clearing these stops onViewVisible and onViewGone from tracking; query and fieldQuery
        // are kept, and the view stays referenced.
        source = null;
        referrer = null;

        cancelSearchSubscription();
    }

    @Override
    public void performSearch(String query, String source, String referrer) {
        // A null offset with newSearch set to true requests the first page.
        performSearch(query, null, source, referrer, true);
    }

    private void cancelSearchSubscription() {
        if ((searchDisposable != null) && (!searchDisposable.isDisposed())) {
            searchDisposable.dispose();
        }
    }

    @Override
    public void onReloadButtonClicked() {
        // Repeats the last query with the stored source and referrer; after destroy both are null,
        // so a reload then passes null for them.
        cancelSearchSubscription();

        performSearch(query, source, referrer);
    }

    @Override
    public void performSearch(String query, Integer paginOffset, String source, String referrer, boolean newSearch) {
        // The query is saved before searching so onReloadButtonClicked can repeat it even if this
        // search fails.
        this.query = query;
        cancelSearchSubscription();

        // Notify about perform search getting called
        trackingEventNotifier.notifyEvent(new SearchViewerPerformSearch(query));

        // Dispose old subscription if present
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }

        // Threading follows whatever the interactor's Single uses; the callbacks read the method
        // parameters source and referrer, not the fields, so they report the values of this call.
        searchDisposable = interactor.searchOffers(query, fieldQuery, paginOffset, source, referrer, newSearch)
                .subscribe(offers -> {
                            // Notify about the search results
                            if (offers != null && !offers.isEmpty()) {
                                // Notify about fetched offer results
                                view.displayOffers(offers);
                                // A null list is handled like an empty one; e.g. three offers send
                                // SearchViewerViewResults with count 3, and no offers send count
                                // 0.
                                view.showResultsView();

                                // tracking
                                trackingEventNotifier.notifyEvent(new SearchViewerViewResults(offers.size(), source, referrer));
                            } else {
                                // Notify about empty offer results
                                view.showEmptyView();

                                // tracking
                                trackingEventNotifier.notifyEvent(new SearchViewerViewResults(0, source, referrer));
                            }
                        },
                        throwable -> {
                            // Log error
                            Hipster.e(throwable, "Could not search for single Item offer");

                            // Notify about error occurred
                            view.showErrorView();

                            // tracking
                            trackingEventNotifier.notifyEvent(new SearchViewerViewError(source, referrer));
                        }
                );

        // Notify about starting loading an offer
        view.showLoadingView();

        // Store new source and referrer information
        this.source = source;
        // These are set only after subscribing, so they always describe the latest search, which
        // reload and the visibility tracking rely on.
        this.referrer = referrer;
    }

    @Override
    public void onViewVisible() {
        // Only tracked while a search referrer is set (performSearch sets it, destroy clears it)
        if (referrer != null) {
            trackingEventNotifier.notifyEvent(new OfferSearchEnter(source, referrer));
        }
    }

    @Override
    public void onOffersVisible(final List<Offer> offers) {
        // offers must be non-null, since isEmpty is called on it; an empty list sends no
        // impression.
        if (!offers.isEmpty()) {
            trackOfferImpressionUseCase.run(
                    offers,
                    offer -> {
                        // 1-based position of the offer in the list, -1 if absent
                        for (int i = 0; i < offers.size(); i++) {
                            final Offer candidateOffer = offers.get(i);
                            // Matching uses equals, so when two equal offers appear the first
                            // one's position is reported; e.g. in [A, B, C], B gets position 2.
                            if (candidateOffer.equals(offer)) {
                                return i + 1;
                            }
                        }

                        return -1;
                    },
                    false,
                    "offer_landing_page"
            );
        }
    }

    @Override
    public void onViewGone() {
        // tracking
        if (referrer != null) {
            trackingEventNotifier.notifyEvent(new OfferSearchExit(source, referrer));
        }
    }

    /**
     * The click is tracked with the stored source, which is null before any search or after
     * destroy; the offer then opens one page past getPage(), e.g. getPage() 0 opens page 1.
     */
    @Override
    public void onOfferClicked(Offer offer) {
        // tracking
        trackingEventNotifier.notifyEvent(new OfferClick(offer.getId(), offer.getName(), source));

        // Notify view about selected offer
        view.openOffer(offer, offer.getPage() + 1);

    }
}
