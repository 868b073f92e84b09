package com.taltatia.zenrorix.search.offers;

import com.taltatia.zenrorix.architecture.BasePresenter;
import com.taltatia.zenrorix.architecture.BaseView;
import com.taltatia.zenrorix.repository.offers.model.Offer;

import io.reactivex.Single;

import java.util.List;

public interface OfferSearchContract {

    interface View extends BaseView<Presenter> {

        void showLoadingView();

        void showEmptyView();

        void showErrorView();

        void showResultsView();

        void displayOffers(List<Offer> offers);

        /**
         * The presenter passes the offer's page plus one as brochurePage.
         */
        void openOffer(Offer offer, int brochurePage);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Listener, gets called when a user triggered the search.
         *
         * @param query  The query to search for
         * @param source What caused the search to be triggered
         */
        void performSearch(String query, String source, String referrer);

        /**
         * Listener, gets called when a user triggered the search.
         *
         * @param query       The query to search for
         * @param paginOffset The offset to start the search with
         * @param source      What caused the search to be triggered
         * @param newSearch   Whether this is a first page request or next page request
         */
        void performSearch(String query, Integer paginOffset, String source, String referrer, boolean newSearch);

        /**
         * Tracking on visibility only fires once a search has set a referrer.
         */
        void onViewVisible();

        void onOffersVisible(List<Offer> offers);

        void onViewGone();

        void onOfferClicked(Offer offer);

        void onReloadButtonClicked();

        void setFieldQuery(String query);
    }

    /**
     * Performs the actual offer lookup for the presenter.
     */
    interface Interactor {

        /**
         * Search for offers with the given query string
         *
         * @param query       The query to use
         * @param paginOffset The offset to use for pagination
         * @param source      The triggering source for this search
         * @param newSearch   Whether this is a first page request or next page request
         *
         * @return A single
         */
        Single<List<Offer>> searchOffers(String query, String fieldQuery, Integer paginOffset, String source, String referrer, boolean newSearch);
    }
}
