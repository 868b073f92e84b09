/*
 * Dagger factory for GetSeasonalShelfUseCase, fed by six providers: repository, shelf mapper,
 * LocationHelper, search-result converter, schedulers and MediaInformationMapper. create wraps the
 * providers, and newInstance builds straight from resolved values. get resolves every provider on
 * each call before delegating to newInstance, so each get returns a new use case.
 */
package com.taltatia.zenrorix.themedlanding.domain.usecase;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupVmMapper;
import com.taltatia.zenrorix.themedlanding.domain.mapper.BrochureGroupVMToCustomShelfListModelMapper;
import com.taltatia.zenrorix.themedlanding.domain.mapper.MediaInformationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory so the dependency graph can request GetSeasonalShelfUseCase through get.
 */
public final class GetSeasonalShelfUseCase_Factory implements Factory<GetSeasonalShelfUseCase> {
    /**
     * Each provider is stored as passed and read only in get; none is resolved at construction.
     */
    private final Provider<BrochureSearchRepository> brochureSearchRepositoryProvider;
    private final Provider<BrochureGroupVMToCustomShelfListModelMapper> mapperProvider;
    private final Provider<LocationHelper> locationHelperProvider;
    private final Provider<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVMConverterProvider;
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<MediaInformationMapper> mediaInformationMapperProvider;

    /**
     * Stores the six providers without calling any of them.
     */
    public GetSeasonalShelfUseCase_Factory(Provider<BrochureSearchRepository> brochureSearchRepositoryProvider, Provider<BrochureGroupVMToCustomShelfListModelMapper> mapperProvider, Provider<LocationHelper> locationHelperProvider, Provider<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVMConverterProvider, Provider<SchedulersProvider> schedulersProvider, Provider<MediaInformationMapper> mediaInformationMapperProvider) {
        this.brochureSearchRepositoryProvider = brochureSearchRepositoryProvider;
        this.mapperProvider = mapperProvider;
        this.locationHelperProvider = locationHelperProvider;
        this.searchResultToBrochureGroupVMConverterProvider = searchResultToBrochureGroupVMConverterProvider;
        this.schedulersProvider = schedulersProvider;
        this.mediaInformationMapperProvider = mediaInformationMapperProvider;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static GetSeasonalShelfUseCase_Factory create(Provider<BrochureSearchRepository> brochureSearchRepositoryProvider, Provider<BrochureGroupVMToCustomShelfListModelMapper> mapperProvider, Provider<LocationHelper> locationHelperProvider, Provider<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVMConverterProvider, Provider<SchedulersProvider> schedulersProvider, Provider<MediaInformationMapper> mediaInformationMapperProvider) {
        return new GetSeasonalShelfUseCase_Factory(brochureSearchRepositoryProvider, mapperProvider, locationHelperProvider, searchResultToBrochureGroupVMConverterProvider, schedulersProvider, mediaInformationMapperProvider);
    }

    /**
     * The argument order must follow the GetSeasonalShelfUseCase constructor: repository, mapper,
     * location helper, converter, schedulers, media information mapper.
     */
    public static GetSeasonalShelfUseCase newInstance(BrochureSearchRepository brochureSearchRepository, BrochureGroupVMToCustomShelfListModelMapper mapper, LocationHelper locationHelper, SearchResultToBrochureGroupVmMapper searchResultToBrochureGroupVMConverter, SchedulersProvider schedulersProvider, MediaInformationMapper mediaInformationMapper) {
        return new GetSeasonalShelfUseCase(brochureSearchRepository, mapper, locationHelper, searchResultToBrochureGroupVMConverter, schedulersProvider, mediaInformationMapper);
    }

    @Override
    public GetSeasonalShelfUseCase get() {
        // Resolves all six providers left to right on every call, so no dependency or use case is
        // cached here; an exception from any provider aborts before the constructor runs.
        return newInstance(this.brochureSearchRepositoryProvider.get(), this.mapperProvider.get(), this.locationHelperProvider.get(), this.searchResultToBrochureGroupVMConverterProvider.get(), this.schedulersProvider.get(), this.mediaInformationMapperProvider.get());
    }
}
