/*
 * Groups the view, presenter and interactor roles of the favorites screen into one contract. The
 * presenter receives the view and saved state in onCreate, then follows the lifecycle callbacks.
 * User actions such as clicks, opt-in, deletion and overflow requests arrive as presenter calls.
 * The view renders lists, locations, and the empty and opted-out states.
 */
package com.taltatia.zenrorix.favorites;

import android.app.Activity;
import android.os.Bundle;

import com.taltatia.zenrorix.brochures.BrochureViewModel;
import com.taltatia.zenrorix.favorites.data.Favorable;
import com.taltatia.zenrorix.favorites.view.ItemWrapperViewModel;

import io.reactivex.Single;

import java.util.List;

public interface FavoritesContract {

    interface View {
        void showFavorites(List<ItemWrapperViewModel> viewModels);

        void showRetailerLocation(long favoriteId, String slug);

        void showMallLocation(long favoriteId);

        void showEmptyFavorites();

        void showOptedOutState();

        void showOverflowFavorite(String title, List<BrochureViewModel> brochures);
    }

    interface Presenter {
        void onCreate(View view, Bundle savedInstanceState);

        void onCreateView();

        void onViewCreated();

        void onResume();

        void onPause();

        void onDestroyView();

        void onDestroy();

        void onLocationClick(BrochureViewModel viewModel);

        void onFavoriteClicked(long favoriteId);

        void onOptIn();

        void onDeleteFavorite(Favorable favorite, Activity activity);

        void onShowOverflow(String type, Favorable model);
    }

    /**
     * Loading methods return Singles, so work starts only when subscribed and the caller picks the
     * threads; the opt-out check and opt-in are plain synchronous calls.
     */
    interface Interactor {
        Single<List<ItemWrapperViewModel>> getFavoriteViewModels(int px);

        Single<List<BrochureViewModel>> getOverflowFavorite(Favorable model, int px);

        boolean isOptedOut();

        void optInToTracking();

        void deleteFavorite(Favorable favorable, Activity activity);
    }
}
