/*
 * Dagger factory for SeasonalShelfNetworkMapper. create always returns one shared factory from
 * InstanceHolder, while get and newInstance build a new mapper on every call.
 */
package com.taltatia.zenrorix.repository.brochure_search.mapper;

import dagger.internal.Factory;

public final class SeasonalShelfNetworkMapper_Factory implements Factory<SeasonalShelfNetworkMapper> {
    public static SeasonalShelfNetworkMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SeasonalShelfNetworkMapper newInstance() {
        return new SeasonalShelfNetworkMapper();
    }

    @Override
    public SeasonalShelfNetworkMapper get() {
        return newInstance();
    }

    /**
     * The holder class defers creating the shared factory until create first reads INSTANCE.
     */
    private static final class InstanceHolder {
        private static final SeasonalShelfNetworkMapper_Factory INSTANCE = new SeasonalShelfNetworkMapper_Factory();
    }
}
