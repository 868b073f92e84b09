/*
 * Dagger factory that builds GetSeasonalShelfUseCaseV2 from five providers. create wraps the
 * providers. Each get call asks every provider for a value in constructor order and passes them to
 * newInstance, so the factory keeps no use case of its own. Whether the providers hand out shared
 * objects depends on their own bindings.
 */
package com.taltatia.zenrorix.themedlanding.domain.usecase;

import location.ObserveUserLocationUseCase;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupVmMapper;
import com.taltatia.zenrorix.themedlanding.domain.mapper.BrochureGroupVMToCustomShelfListModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSeasonalShelfUseCaseV2_Factory implements Factory<GetSeasonalShelfUseCaseV2> {
    /**
     * One provider per constructor parameter, stored as given and read only in get.
     */
    private final Provider<BrochureSearchRepository> brochureSearchRepositoryProvider;
    private final Provider<BrochureGroupVMToCustomShelfListModelMapper> mapperProvider;
    private final Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider;
    private final Provider<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVMConverterProvider;
    private final Provider<SchedulersProvider> schedulersProvider;

    /**
     * Providers are kept unresolved here; no dependency is requested until get runs.
     */
    public GetSeasonalShelfUseCaseV2_Factory(Provider<BrochureSearchRepository> brochureSearchRepositoryProvider, Provider<BrochureGroupVMToCustomShelfListModelMapper> mapperProvider, Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider, Provider<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVMConverterProvider, Provider<SchedulersProvider> schedulersProvider) {
        this.brochureSearchRepositoryProvider = brochureSearchRepositoryProvider;
        this.mapperProvider = mapperProvider;
        this.observeUserLocationUseCaseProvider = observeUserLocationUseCaseProvider;
        this.searchResultToBrochureGroupVMConverterProvider = searchResultToBrochureGroupVMConverterProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static GetSeasonalShelfUseCaseV2_Factory create(Provider<BrochureSearchRepository> brochureSearchRepositoryProvider, Provider<BrochureGroupVMToCustomShelfListModelMapper> mapperProvider, Provider<ObserveUserLocationUseCase> observeUserLocationUseCaseProvider, Provider<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVMConverterProvider, Provider<SchedulersProvider> schedulersProvider) {
        return new GetSeasonalShelfUseCaseV2_Factory(brochureSearchRepositoryProvider, mapperProvider, observeUserLocationUseCaseProvider, searchResultToBrochureGroupVMConverterProvider, schedulersProvider);
    }

    /**
     * Builds the use case straight from already resolved dependencies, bypassing the providers;
     * the argument order must match the use case constructor: repository, mapper, location use
     * case, converter, schedulers.
     */
    public static GetSeasonalShelfUseCaseV2 newInstance(BrochureSearchRepository brochureSearchRepository, BrochureGroupVMToCustomShelfListModelMapper mapper, ObserveUserLocationUseCase observeUserLocationUseCase, SearchResultToBrochureGroupVmMapper searchResultToBrochureGroupVMConverter, SchedulersProvider schedulersProvider) {
        return new GetSeasonalShelfUseCaseV2(brochureSearchRepository, mapper, observeUserLocationUseCase, searchResultToBrochureGroupVMConverter, schedulersProvider);
    }

    @Override
    public GetSeasonalShelfUseCaseV2 get() {
        // Calls each provider's get once per invocation, left to right, so every call yields a new
        // GetSeasonalShelfUseCaseV2; a provider that throws stops construction before newInstance
        // is reached.
        return newInstance(this.brochureSearchRepositoryProvider.get(), this.mapperProvider.get(), this.observeUserLocationUseCaseProvider.get(), this.searchResultToBrochureGroupVMConverterProvider.get(), this.schedulersProvider.get());
    }
}
