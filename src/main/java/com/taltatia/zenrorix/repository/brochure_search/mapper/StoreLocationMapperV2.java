/*
 * Converts a network store location into a BrochureSearchResult.Location holding its id, latitude
 * and longitude, as a singleton reached through INSTANCE.
 */
package com.taltatia.zenrorix.repository.brochure_search.mapper;

import com.taltatia.zenrorix.api.destinations.model.StoreLocationNetworkModel;
import com.taltatia.zenrorix.repository.brochure_search.model.BrochureSearchResult;
import com.taltatia.zenrorix.util.Mapper;

public final class StoreLocationMapperV2 implements Mapper<StoreLocationNetworkModel, BrochureSearchResult.Location> {
    public static final StoreLocationMapperV2 INSTANCE = new StoreLocationMapperV2();


    private StoreLocationMapperV2() {
    }

    @Override
    public BrochureSearchResult.Location map(StoreLocationNetworkModel from) {

        // Unlike the other mappers here, this one accepts a null input and returns null for it.
        // That lets BrochureSearchResultMapperV2 pass a missing mall or store location straight
        // through without checking it first.
        return from != null ? new BrochureSearchResult.Location(
                from.getId(),
                from.getLat(),
                from.getLng()
        ) : null;

    }
}
