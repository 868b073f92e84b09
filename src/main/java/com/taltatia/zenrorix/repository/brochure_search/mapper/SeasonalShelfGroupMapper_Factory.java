/*
 * Dagger factory that builds a SeasonalShelfGroupMapper, asking its provider for a
 * SeasonalShelfNetworkMapper on every get call. The static create wraps a provider in a new
 * factory. The static newInstance skips the provider and builds the mapper straight from a given
 * element mapper.
 */
package com.taltatia.zenrorix.repository.brochure_search.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeasonalShelfGroupMapper_Factory implements Factory<SeasonalShelfGroupMapper> {
    private final Provider<SeasonalShelfNetworkMapper> seasonalShelfNetworkMapperProvider;

    public SeasonalShelfGroupMapper_Factory(
            Provider<SeasonalShelfNetworkMapper> seasonalShelfNetworkMapperProvider) {
        this.seasonalShelfNetworkMapperProvider = seasonalShelfNetworkMapperProvider;
    }

    public static SeasonalShelfGroupMapper_Factory create(
            Provider<SeasonalShelfNetworkMapper> seasonalShelfNetworkMapperProvider) {
        return new SeasonalShelfGroupMapper_Factory(seasonalShelfNetworkMapperProvider);
    }

    public static SeasonalShelfGroupMapper newInstance(
            SeasonalShelfNetworkMapper seasonalShelfNetworkMapper) {
        return new SeasonalShelfGroupMapper(seasonalShelfNetworkMapper);
    }

    @Override
    public SeasonalShelfGroupMapper get() {
        // The provider is queried on each call, so whether the element mapper is shared depends on
        // that provider. Each call still returns a new SeasonalShelfGroupMapper.
        return newInstance(seasonalShelfNetworkMapperProvider.get());
    }
}
