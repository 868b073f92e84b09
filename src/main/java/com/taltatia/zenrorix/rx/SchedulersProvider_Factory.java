/*
 * Dagger factory whose get() builds a new SchedulersProvider on each call, while the factory
 * itself is one shared instance created lazily through the holder class on the first create().
 */
package com.taltatia.zenrorix.rx;

import dagger.internal.Factory;

public final class SchedulersProvider_Factory implements Factory<SchedulersProvider> {
    @Override
    public SchedulersProvider get() {
        return newInstance();
    }

    public static SchedulersProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SchedulersProvider newInstance() {
        return new SchedulersProvider();
    }

    private static final class InstanceHolder {
        private static final SchedulersProvider_Factory INSTANCE = new SchedulersProvider_Factory();
    }
}
