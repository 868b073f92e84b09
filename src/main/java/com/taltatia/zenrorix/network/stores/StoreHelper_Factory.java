/*
 * Dagger factory for StoreHelper. create returns one shared factory, held lazily in
 * InstanceHolder, while get and newInstance build a new StoreHelper on every call.
 */
package com.taltatia.zenrorix.network.stores;

import dagger.internal.Factory;

public final class StoreHelper_Factory implements Factory<StoreHelper> {

    private static final class InstanceHolder {
        private static final StoreHelper_Factory INSTANCE = new StoreHelper_Factory();
    }

    public static StoreHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StoreHelper newInstance() {
        return new StoreHelper();
    }

    @Override
    public StoreHelper get() {
        return newInstance();
    }
}
