package com.taltatia.zenrorix.themedlanding.domain.usecase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;
import androidx.lifecycle.u;

import com.taltatia.common.location.UserLocation;
import com.taltatia.zenrorix.themedlanding.domain.model.BannerImagesModel;
import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel;

import fr.taltatia.android.R;

import l.x.c.v;

/**
 * Runs on every user location update and restarts the shelf search.
 */
final class SeasonalShelfLocationObserver implements u<UserLocation> {
    final r liveData;
    final BannerImagesModel bannerImages;
    final String query;
    final v searchResultsLiveData;
    final GetSeasonalShelfUseCaseV2 useCase;

    @Override
    public void onChanged(UserLocation userLocation) {

        // The search LiveData from the previous update, if any, is handed to liveData.a before a
        // new search is registered. On the first update it is null and this step is skipped.
        LiveData liveData = (LiveData) this.searchResultsLiveData.a;
        if (liveData != null) {
            this.liveData.a(liveData);
        }
        // create header banner
        CustomShelfListModel bannerHeaderModel = this.bannerImages != null ?
                new CustomShelfListModel.HeaderModel(this.bannerImages.getLandscapeBannerImageUrl(), this.bannerImages.getPortraitBannerImageUrl()) :
                new CustomShelfListModel.ResourceHeaderModel(R.drawable.seasonal_shelf_banner);

        // observe search results
        LiveData searchResultsLiveData = this.useCase.getSearchResults(this.query == null ? "" : this.query);
        // Each new search gets its own BannerHeaderObserver with a freshly built header, which
        // uses the bundled drawable when bannerImages is null. A null query is searched as the
        // empty string.
        this.liveData.a(searchResultsLiveData, new BannerHeaderObserver(this, bannerHeaderModel));
        // Stored only after registering, so the next update treats this search as the previous
        // one.
        SeasonalShelfLocationObserver.this.searchResultsLiveData.a = searchResultsLiveData;

    }

    SeasonalShelfLocationObserver(GetSeasonalShelfUseCaseV2 getSeasonalShelfUseCaseV2, v searchResultsLiveData, r<?> liveData, BannerImagesModel bannerImagesModel, String query) {
        this.useCase = getSeasonalShelfUseCaseV2;
        this.searchResultsLiveData = searchResultsLiveData;
        this.liveData = liveData;
        this.bannerImages = bannerImagesModel;
        this.query = query;
    }
}
