/*
 * Produces a LiveData of seasonal-shelf list resources that searches again whenever the user's
 * location changes. run attaches the location stream to a MediatorLiveData through
 * SeasonalShelfLocationObserver. For each new location, that observer calls getSearchResults and
 * attaches a BannerHeaderObserver, which adds the header and footer before posting. The only state
 * shared between callbacks is a Ref.ObjectRef holding the current search LiveData, so each
 * location swap first removes the previous search source. getSearchResults clears the query's
 * repository cache, fetches on the io scheduler, maps on the computation scheduler and converts
 * the Single into a Resource LiveData.
 */
package com.taltatia.zenrorix.themedlanding.domain.usecase;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import location.ObserveUserLocationUseCase;
import com.taltatia.zenrorix.mvvm.LiveDataExtensionsKt;
import com.taltatia.zenrorix.mvvm.Resource;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepository;
import com.taltatia.zenrorix.repository.brochure_search.model.SearchResult;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupVmMapper;
import com.taltatia.zenrorix.themedlanding.domain.mapper.BrochureGroupVMToCustomShelfListModelMapper;
import com.taltatia.zenrorix.themedlanding.domain.model.BannerImagesModel;
import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel;

import fr.taltatia.android.R;

import io.reactivex.Single;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

public final class GetSeasonalShelfUseCaseV2 {
    private final BrochureSearchRepository brochureSearchRepository;
    private final BrochureGroupVMToCustomShelfListModelMapper mapper;
    private final ObserveUserLocationUseCase observeUserLocationUseCase;
    private final SearchResultToBrochureGroupVmMapper searchResultToBrochureGroupVMConverter;
    private final SchedulersProvider schedulersProvider;

    private static final int DEFAULT_BANNER_RESOURCE_ID = R.drawable.seasonal_shelf_banner;
    public static final Companion Companion = new Companion(null);

    public GetSeasonalShelfUseCaseV2(BrochureSearchRepository brochureSearchRepository,
                                     BrochureGroupVMToCustomShelfListModelMapper mapper,
                                     ObserveUserLocationUseCase observeUserLocationUseCase,
                                     SearchResultToBrochureGroupVmMapper searchResultToBrochureGroupVMConverter,
                                     SchedulersProvider schedulersProvider) {
        this.brochureSearchRepository = brochureSearchRepository;
        this.mapper = mapper;
        this.observeUserLocationUseCase = observeUserLocationUseCase;
        this.searchResultToBrochureGroupVMConverter = searchResultToBrochureGroupVMConverter;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * query may be null, in which case searches use an empty string; a null bannerImages selects
     * the drawable resource header instead of image URLs.
     */
    public final LiveData<Resource<List<CustomShelfListModel>>> run(String query, BannerImagesModel bannerImages) {
        MediatorLiveData<Resource<List<CustomShelfListModel>>> liveData = new MediatorLiveData<>();
        // Shared by all location callbacks of this run. It holds the most recent search LiveData
        // so the next callback can hand it to liveData.removeSource before replacing it, and it is null until
        // the first location arrives.
        Ref.ObjectRef searchResultsLiveData = new Ref.ObjectRef();
        searchResultsLiveData.element = null;

        // observe user location (only a changed location searches again: the flow's live data
        // repeats the last location when the screen comes back)
        liveData.addSource(Transformations.distinctUntilChanged(FlowLiveDataConversions.asLiveData(observeUserLocationUseCase.observeUserLocation())),
                new SeasonalShelfLocationObserver(this, searchResultsLiveData, liveData, bannerImages, query));
        // Nothing is emitted until a location arrives and its search finishes, and, as with any
        // MediatorLiveData, sources are only observed while the returned LiveData has an active
        // observer.
        return liveData;
    }

    final LiveData<Resource<List<CustomShelfListModel>>> getSearchResults(String query) {
        // The cache entry for the query is cleared before the fetch is built, on every location
        // update.
        brochureSearchRepository.clearCache(query);
        Single<SearchResult> seasonalShelf = brochureSearchRepository.getSeasonalShelf(query);

        // Brochure-group conversion comes first; observeOn moves the following map onto the
        // computation scheduler.
        Single searchResultToBrochureGroups = searchResultToBrochureGroupVMConverter.map(seasonalShelf)
                .observeOn(schedulersProvider.computation());

        // Maps brochure groups to shelf models through the mapper; the SAM wrapper lets a Kotlin
        // function reference serve as an RxJava Function.
        Single shelfModels = searchResultToBrochureGroups.map(new SeasonalShelfSamFunction(new MapBrochureGroupsFunction(mapper)));

        // Subscription, and with it the repository call upstream of observeOn, runs on the io
        // scheduler.
        shelfModels = shelfModels.subscribeOn(schedulersProvider.io());

        // Failures become an error resource whose message pair comes from SearchErrorToPair, which
        // also logs the throwable.
        return LiveDataExtensionsKt.toLiveDataResource(shelfModels,
                (Function1<? super Throwable, Pair<String, String>>) (Function1) SearchErrorToPair.INSTANCE);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
