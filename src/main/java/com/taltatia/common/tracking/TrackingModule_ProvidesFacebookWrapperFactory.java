/*
 * Factory for the Facebook wrapper interface. It keeps the module and a provider of the
 * implementation, and on each get it resolves the implementation and passes it through the
 * module's binding method. The static providesFacebookWrapper can also be called directly with an
 * instance already in hand. It throws if the module returns null.
 */
package com.taltatia.common.tracking;

import dagger.internal.Preconditions;

import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapperImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModule_ProvidesFacebookWrapperFactory implements Factory<FacebookWrapper> {
    private final TrackingModule module;
    private final Provider<FacebookWrapperImpl> facebookWrapperImplProvider;
    public TrackingModule_ProvidesFacebookWrapperFactory(TrackingModule module, Provider<FacebookWrapperImpl> facebookWrapperImplProvider) {
        this.module = module;
        this.facebookWrapperImplProvider = facebookWrapperImplProvider;
    }

    @Override
    public FacebookWrapper get() {
        return providesFacebookWrapper(module, facebookWrapperImplProvider.get());
    }

    public static TrackingModule_ProvidesFacebookWrapperFactory create(TrackingModule module, Provider<FacebookWrapperImpl> facebookWrapperImplProvider) {
        return new TrackingModule_ProvidesFacebookWrapperFactory(module, facebookWrapperImplProvider);
    }

    public static FacebookWrapper providesFacebookWrapper(TrackingModule instance, FacebookWrapperImpl facebookWrapperImpl) {
        FacebookWrapper wrapper = instance.providesFacebookWrapper(facebookWrapperImpl);
        // Fails with a NullPointerException carrying this message if the binding returns null.
        Preconditions.checkNotNull(wrapper, "Cannot return null from a non-@Nullable @Provides method");
        return wrapper;
    }
}
