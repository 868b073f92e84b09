/*
 * Dagger factory for StoreBrochurePreviewMapper. create always returns the single factory held in
 * InstanceHolder, and get delegates to newInstance, which builds a new mapper on each call.
 */
package com.taltatia.zenrorix.repository.brochures;

import dagger.internal.Factory;

public final class StoreBrochurePreviewMapper_Factory implements Factory<StoreBrochurePreviewMapper> {
    public static StoreBrochurePreviewMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StoreBrochurePreviewMapper newInstance() {
        return new StoreBrochurePreviewMapper();
    }

    @Override
    public StoreBrochurePreviewMapper get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final StoreBrochurePreviewMapper_Factory INSTANCE = new StoreBrochurePreviewMapper_Factory();
    }
}
