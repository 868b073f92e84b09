/*
 * Dagger factory that builds a new BasicConfigWrapperImpl from the Context provider on each get().
 * Every wrapper still delegates to the one BasicConfig singleton through getInstance, so separate
 * wrappers never trigger separate config fetches.
 */
package com.taltatia.common.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicConfigWrapperImpl_Factory implements Factory<BasicConfigWrapperImpl> {
    private final Provider<Context> contextProvider;

    public BasicConfigWrapperImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public BasicConfigWrapperImpl get() {
        // The provider is queried again on every call, so each wrapper holds whichever Context the
        // provider returns at that moment.
        return newInstance(contextProvider.get());
    }

    public static BasicConfigWrapperImpl_Factory create(Provider<Context> contextProvider) {
        return new BasicConfigWrapperImpl_Factory(contextProvider);
    }

    public static BasicConfigWrapperImpl newInstance(Context context) {
        return new BasicConfigWrapperImpl(context);
    }
}
