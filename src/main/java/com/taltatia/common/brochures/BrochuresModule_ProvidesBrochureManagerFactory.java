/*
 * Dagger factory that obtains a BrochuresManager by building a BrochuresManagerImpl through its
 * provider. It passes that object to the module's providesBrochureManager method and returns the
 * result.
 */
package com.taltatia.common.brochures;

import android.support.v4.media.session.MediaSessionCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochuresModule_ProvidesBrochureManagerFactory implements Factory<BrochuresManager> {
    private final BrochuresModule module;
    private final Provider<BrochuresManagerImpl> brochuresManagerImplProvider;

    /**
     * The module instance is kept so the provides method runs on that same object for every get.
     */
    public BrochuresModule_ProvidesBrochureManagerFactory(BrochuresModule module, Provider<BrochuresManagerImpl> brochuresManagerImplProvider) {
        this.module = module;
        this.brochuresManagerImplProvider = brochuresManagerImplProvider;
    }

    @Override
    public BrochuresManager get() {
        return providesBrochureManager(this.module, this.brochuresManagerImplProvider.get());
    }

    public static BrochuresModule_ProvidesBrochureManagerFactory create(BrochuresModule module, Provider<BrochuresManagerImpl> brochuresManagerImplProvider) {
        return new BrochuresModule_ProvidesBrochureManagerFactory(module, brochuresManagerImplProvider);
    }

    /**
     * Static form of the binding that takes the module and the implementation directly. get
     * delegates here, and it can also be called without a factory instance.
     */
    public static BrochuresManager providesBrochureManager(BrochuresModule instance, BrochuresManagerImpl brochuresManagerImpl) {
        BrochuresManager brochuresManager = instance.providesBrochureManager(brochuresManagerImpl);
        MediaSessionCompat.a(brochuresManager, "Cannot return null from a non-@Nullable @Provides method");
        return brochuresManager;
    }
}
