package com.taltatia.zenrorix.repository.brochure_search.mapper;

import i.d.d;

import k.a.a;

/**
 * get() asks the provider again on every call and builds a new group mapper each time, so mappers
 * share a network mapper only if the provider returns a shared one.
 */
public final class SeasonalShelfGroupMapper_Factory implements d<SeasonalShelfGroupMapper> {
    private final a<SeasonalShelfNetworkMapper> seasonalShelfNetworkMapperProvider;

    public SeasonalShelfGroupMapper_Factory(
            a<SeasonalShelfNetworkMapper> seasonalShelfNetworkMapperProvider) {
        this.seasonalShelfNetworkMapperProvider = seasonalShelfNetworkMapperProvider;
    }

    public static SeasonalShelfGroupMapper_Factory create(
            a<SeasonalShelfNetworkMapper> seasonalShelfNetworkMapperProvider) {
        return new SeasonalShelfGroupMapper_Factory(seasonalShelfNetworkMapperProvider);
    }

    public static SeasonalShelfGroupMapper newInstance(
            SeasonalShelfNetworkMapper seasonalShelfNetworkMapper) {
        return new SeasonalShelfGroupMapper(seasonalShelfNetworkMapper);
    }

    @Override
    public SeasonalShelfGroupMapper get() {
        return newInstance(seasonalShelfNetworkMapperProvider.get());
    }
}
