/*
 * Presenter for the brochure grid. onCreate stores the view and source and pushes the title and
 * list to the view. Favorite taps go to FavoriteRepository, and distance taps open one of two
 * store finder screens. While resumed, it subscribes to favorite changes and asks the view to
 * redraw on each one.
 */
package com.taltatia.zenrorix.brochures;

import android.app.Activity;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BrochuresPresenter implements Brochures.Presenter {

    private final FavoriteRepository favoriteRepository;
    private Disposable favoriteChangeDisposable;
    private Brochures.View view;
    private String source;

    BrochuresPresenter(FavoriteRepository favoriteRepository) {
        this.favoriteRepository = favoriteRepository;
    }

    /**
     * The changed favorite id is ignored, and every card is redrawn.
     */
    private void handleFavoriteChange(String favoriteId) throws Exception {
        view.notifyUpdate();
    }

    @Override
    public void onCreate(Brochures.View view, String publisherName, String source, List<BrochureViewModel> brochures) {
        this.view = view;
        this.source = source;
        view.setToolbarTitle(publisherName);
        view.displayBrochures(brochures);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onDistanceClick(BrochureViewModel brochureViewModel) {
        // The publisher type must be non-null. "MALL" opens the mall by publisher id, and any
        // other type opens the retailer's stores by brochure id.
        if(brochureViewModel.getPublisherType().equals("MALL")) {
            view.openMallDetailFragment(brochureViewModel.getPublisherId());
        } else {
            view.openBrochureRetailerDetails(brochureViewModel.getId(), brochureViewModel.getPublisherName());
        }
    }

    @Override
    public void onFavoriteClick(BrochureViewModel brochureViewModel, Activity activity) {
        favoriteRepository.privacyAwareToggleFavorite(source, brochureViewModel, activity);
    }

    @Override
    public void onPause() {
        // Assumes onResume ran first, since the disposable is assigned only there.
        favoriteChangeDisposable.dispose();
    }

    @Override
    public void onResume() {
        favoriteChangeDisposable = favoriteRepository.getFavoriteChangeObservable()
                .subscribe(this::handleFavoriteChange, Hipster::e);
    }
}
