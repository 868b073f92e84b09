/*
 * Groups the contracts for the retailers screen. Presenter receives lifecycle and user events from
 * the screen, View shows the loading, error, empty and data states and opens other screens, and
 * Interactor supplies brochures and favorite handling. The presenter gets the Activity from
 * View.getActivity() to pass to Interactor.toggleFavorite.
 */
package com.taltatia.zenrorix.retailers;

import android.app.Activity;

import com.taltatia.zenrorix.api.portal.model.BrochureNetworkModel;
import com.taltatia.zenrorix.brochures.BrochureViewModel;
import com.taltatia.zenrorix.favorites.data.Favorable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public interface Retailers {

    interface Presenter {
        void onCreate(View view);

        void onCreateView();

        void onCardFavoriteClick(RetailersViewModel retailersViewModel);

        void onCardLocationClicked(RetailersViewModel retailersViewModel);

        void onReloadButtonPressed();

        /**
         * Swipe-to-refresh and the reload button have separate callbacks, so a presenter can treat
         * the two differently.
         */
        void onSwipeToRefresh();

        void onCardClick(RetailersViewModel retailersViewModel);

        void onDestroy();

        void onResume();

        void onPause();

        void onDestroyView();
    }

    interface View {
        void showLoadingIndication();

        void showNetworkErrorView();

        void showEmptyView();

        void showRetailers(List<RetailersViewModel> data);

        void notifyUpdate();

        Activity getActivity();

        void startBrochuresActivity(String title, ArrayList<BrochureViewModel> brochures);

        void startQuameBex(BrochureViewModel brochure);

        void openBrochureRetailerDetails(long publisherId, String publisherName);

        /**
         * Receives the publisher id, not a mall id, as the id that opens the mall detail screen.
         */
        void openMallDetailFragment(long publisherId);
    }

    interface Interactor {
        Single<List<BrochureNetworkModel>> getBrochures();

        void toggleFavorite(Favorable favorable, final Activity activity);

        /**
         * Emits a String for each favorite change, so the presenter can refresh the view through
         * notifyUpdate.
         */
        Observable<String> getFavoriteChangeObservable();
    }
}
