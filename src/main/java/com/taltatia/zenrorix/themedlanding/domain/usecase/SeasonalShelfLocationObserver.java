/*
 * Reacts to each distinct user location by starting a fresh seasonal shelf search and swapping it
 * into the run's MediatorLiveData. It builds the banner header, asks the use case for a search
 * LiveData and attaches a BannerHeaderObserver to it. It then stores that LiveData in the shared
 * ref so the next location can remove it first.
 */
package com.taltatia.zenrorix.themedlanding.domain.usecase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.location4.Location2;
import com.taltatia.zenrorix.themedlanding.domain.model.BannerImagesModel;
import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel;

import fr.taltatia.android.R;

import kotlin.jvm.internal.Ref;

final class SeasonalShelfLocationObserver implements Observer<Location2> {
    /**
     * The mediator returned by run; BannerHeaderObserver posts into it.
     */
    final MediatorLiveData liveData;
    final BannerImagesModel bannerImages;
    final String query;
    final Ref.ObjectRef searchResultsLiveData;
    final GetSeasonalShelfUseCaseV2 useCase;

    @Override
    public void onChanged(Location2 userLocation) {

        // The search LiveData from the previous update, if any, is handed to liveData.removeSource before a
        // new search is registered. On the first update it is null and this step is skipped.
        LiveData liveData = (LiveData) this.searchResultsLiveData.element;
        if (liveData != null) {
            this.liveData.removeSource(liveData);
        }
        // create header banner
        CustomShelfListModel bannerHeaderModel = this.bannerImages != null ?
                new CustomShelfListModel.HeaderModel(this.bannerImages.getLandscapeBannerImageUrl(), this.bannerImages.getPortraitBannerImageUrl()) :
                new CustomShelfListModel.ResourceHeaderModel(R.drawable.seasonal_shelf_banner);

        // observe search results
        LiveData searchResultsLiveData = this.useCase.getSearchResults(this.query == null ? "" : this.query);
        // Because the old source was removed above, a slow earlier search can no longer post after
        // this one.
        this.liveData.addSource(searchResultsLiveData, new BannerHeaderObserver(this, bannerHeaderModel));
        SeasonalShelfLocationObserver.this.searchResultsLiveData.element = searchResultsLiveData;

    }

    SeasonalShelfLocationObserver(GetSeasonalShelfUseCaseV2 getSeasonalShelfUseCaseV2, Ref.ObjectRef searchResultsLiveData, MediatorLiveData<?> liveData, BannerImagesModel bannerImagesModel, String query) {
        this.useCase = getSeasonalShelfUseCaseV2;
        this.searchResultsLiveData = searchResultsLiveData;
        this.liveData = liveData;
        this.bannerImages = bannerImagesModel;
        this.query = query;
    }
}
