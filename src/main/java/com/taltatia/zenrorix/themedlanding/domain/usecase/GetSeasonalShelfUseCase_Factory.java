package com.taltatia.zenrorix.themedlanding.domain.usecase;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupVmMapper;
import com.taltatia.zenrorix.themedlanding.domain.mapper.BrochureGroupVMToCustomShelfListModelMapper;
import com.taltatia.zenrorix.themedlanding.domain.mapper.MediaInformationMapper;

import i.d.d;

import k.a.a;

/**
 * Same shape as GetSeasonalShelfUseCaseV2_Factory, with a sixth provider for
 * MediaInformationMapper.
 */
public final class GetSeasonalShelfUseCase_Factory implements d<GetSeasonalShelfUseCase> {
    private final a<BrochureSearchRepository> brochureSearchRepositoryProvider;
    private final a<BrochureGroupVMToCustomShelfListModelMapper> mapperProvider;
    private final a<LocationHelper> locationHelperProvider;
    private final a<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVMConverterProvider;
    private final a<SchedulersProvider> schedulersProvider;
    private final a<MediaInformationMapper> mediaInformationMapperProvider;

    public GetSeasonalShelfUseCase_Factory(a<BrochureSearchRepository> brochureSearchRepositoryProvider, a<BrochureGroupVMToCustomShelfListModelMapper> mapperProvider, a<LocationHelper> locationHelperProvider, a<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVMConverterProvider, a<SchedulersProvider> schedulersProvider, a<MediaInformationMapper> mediaInformationMapperProvider) {
        this.brochureSearchRepositoryProvider = brochureSearchRepositoryProvider;
        this.mapperProvider = mapperProvider;
        this.locationHelperProvider = locationHelperProvider;
        this.searchResultToBrochureGroupVMConverterProvider = searchResultToBrochureGroupVMConverterProvider;
        this.schedulersProvider = schedulersProvider;
        this.mediaInformationMapperProvider = mediaInformationMapperProvider;
    }

    public static GetSeasonalShelfUseCase_Factory create(a<BrochureSearchRepository> brochureSearchRepositoryProvider, a<BrochureGroupVMToCustomShelfListModelMapper> mapperProvider, a<LocationHelper> locationHelperProvider, a<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVMConverterProvider, a<SchedulersProvider> schedulersProvider, a<MediaInformationMapper> mediaInformationMapperProvider) {
        return new GetSeasonalShelfUseCase_Factory(brochureSearchRepositoryProvider, mapperProvider, locationHelperProvider, searchResultToBrochureGroupVMConverterProvider, schedulersProvider, mediaInformationMapperProvider);
    }

    /**
     * Arguments are passed in the order the GetSeasonalShelfUseCase constructor takes them. Adding
     * a dependency means changing the fields, both static methods and get together.
     */
    public static GetSeasonalShelfUseCase newInstance(BrochureSearchRepository brochureSearchRepository, BrochureGroupVMToCustomShelfListModelMapper mapper, LocationHelper locationHelper, SearchResultToBrochureGroupVmMapper searchResultToBrochureGroupVMConverter, SchedulersProvider schedulersProvider, MediaInformationMapper mediaInformationMapper) {
        return new GetSeasonalShelfUseCase(brochureSearchRepository, mapper, locationHelper, searchResultToBrochureGroupVMConverter, schedulersProvider, mediaInformationMapper);
    }

    /**
     * Each call resolves all six providers and returns a new use case instance.
     */
    @Override
    public GetSeasonalShelfUseCase get() {
        return newInstance(this.brochureSearchRepositoryProvider.get(), this.mapperProvider.get(), this.locationHelperProvider.get(), this.searchResultToBrochureGroupVMConverterProvider.get(), this.schedulersProvider.get(), this.mediaInformationMapperProvider.get());
    }
}
