/*
 * Turns each search-result resource into the list the seasonal shelf shows and posts it to the
 * run's MediatorLiveData. A loaded, non-empty list gets the banner model in front and a footer
 * model at the end, while non-loaded states such as loading pass through untouched.
 */
package com.taltatia.zenrorix.themedlanding.domain.usecase;

import androidx.lifecycle.Observer;

import com.taltatia.zenrorix.mvvm.Resource;
import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel;

import java.util.List;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

final class BannerHeaderObserver implements Observer<Resource<List<? extends CustomShelfListModel>>> {
    /**
     * Header chosen by the location observer that created this instance; each location update
     * builds a new one.
     */
    final CustomShelfListModel banner;
    final SeasonalShelfLocationObserver outer$LocationObserver;

    @Override
    public void onChanged(Resource<List<? extends CustomShelfListModel>> resource) {
        Resource resource2;
        if (resource instanceof Resource.LoadedResource) {
            List list;
            Resource.LoadedResource loadedResource = (Resource.LoadedResource) resource;
            // an empty result stays empty, otherwise it gets the banner as header and a footer
            if (((List) loadedResource.getData()).isEmpty()) {
                list = EmptyList.INSTANCE;
            } else {
                // For data [A, B] the result is [banner, A, B, FooterModel].
                list = CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.listOf(this.banner), (Iterable) loadedResource.getData()), (Iterable) CollectionsKt.listOf(new CustomShelfListModel.FooterModel()));
            }
            resource2 = new Resource.LoadedResource(list);
        } else {
            resource2 = resource;
        }
        // postValue may be called off the main thread; if several posts arrive before the main
        // thread runs, only the last one is delivered.
        this.outer$LocationObserver.liveData.postValue(resource2);
    }

    BannerHeaderObserver(SeasonalShelfLocationObserver seasonalShelfLocationObserver, CustomShelfListModel headerModel) {
        this.outer$LocationObserver = seasonalShelfLocationObserver;
        this.banner = headerModel;
    }
}
