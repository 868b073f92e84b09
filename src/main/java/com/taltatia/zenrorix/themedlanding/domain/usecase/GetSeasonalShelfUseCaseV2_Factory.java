package com.taltatia.zenrorix.themedlanding.domain.usecase;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupVmMapper;
import com.taltatia.zenrorix.themedlanding.domain.mapper.BrochureGroupVMToCustomShelfListModelMapper;

import i.d.d;

import k.a.a;

/**
 * Factory for GetSeasonalShelfUseCaseV2, holding one provider per constructor argument.
 */
public final class GetSeasonalShelfUseCaseV2_Factory implements d<GetSeasonalShelfUseCaseV2> {
    private final a<BrochureSearchRepository> brochureSearchRepositoryProvider;
    private final a<BrochureGroupVMToCustomShelfListModelMapper> mapperProvider;
    private final a<LocationHelper> locationHelperProvider;
    private final a<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVMConverterProvider;
    private final a<SchedulersProvider> schedulersProvider;

    public GetSeasonalShelfUseCaseV2_Factory(a<BrochureSearchRepository> brochureSearchRepositoryProvider, a<BrochureGroupVMToCustomShelfListModelMapper> mapperProvider, a<LocationHelper> locationHelperProvider, a<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVMConverterProvider, a<SchedulersProvider> schedulersProvider) {
        this.brochureSearchRepositoryProvider = brochureSearchRepositoryProvider;
        this.mapperProvider = mapperProvider;
        this.locationHelperProvider = locationHelperProvider;
        this.searchResultToBrochureGroupVMConverterProvider = searchResultToBrochureGroupVMConverterProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static GetSeasonalShelfUseCaseV2_Factory create(a<BrochureSearchRepository> brochureSearchRepositoryProvider, a<BrochureGroupVMToCustomShelfListModelMapper> mapperProvider, a<LocationHelper> locationHelperProvider, a<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVMConverterProvider, a<SchedulersProvider> schedulersProvider) {
        return new GetSeasonalShelfUseCaseV2_Factory(brochureSearchRepositoryProvider, mapperProvider, locationHelperProvider, searchResultToBrochureGroupVMConverterProvider, schedulersProvider);
    }

    /**
     * Builds an instance directly from ready dependencies, without going through providers.
     */
    public static GetSeasonalShelfUseCaseV2 newInstance(BrochureSearchRepository brochureSearchRepository, BrochureGroupVMToCustomShelfListModelMapper mapper, LocationHelper locationHelper, SearchResultToBrochureGroupVmMapper searchResultToBrochureGroupVMConverter, SchedulersProvider schedulersProvider) {
        return new GetSeasonalShelfUseCaseV2(brochureSearchRepository, mapper, locationHelper, searchResultToBrochureGroupVMConverter, schedulersProvider);
    }

    /**
     * Every call asks each provider for a value and constructs a new use case, so this factory
     * never returns the same instance twice. Whether the dependencies themselves are shared
     * depends on the providers.
     */
    @Override
    public GetSeasonalShelfUseCaseV2 get() {
        return newInstance(this.brochureSearchRepositoryProvider.get(), this.mapperProvider.get(), this.locationHelperProvider.get(), this.searchResultToBrochureGroupVMConverterProvider.get(), this.schedulersProvider.get());
    }
}
