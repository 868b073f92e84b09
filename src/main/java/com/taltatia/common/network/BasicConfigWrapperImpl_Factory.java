package com.taltatia.common.network;

import android.content.Context;

import i.d.d;

import k.a.a;

/**
 * Each get() builds a new wrapper. All wrappers still share the one BasicConfig singleton.
 */
public final class BasicConfigWrapperImpl_Factory implements d<BasicConfigWrapperImpl> {
    private final a<Context> contextProvider;

    public BasicConfigWrapperImpl_Factory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public BasicConfigWrapperImpl get() {
        return newInstance(contextProvider.get());
    }

    public static BasicConfigWrapperImpl_Factory create(a<Context> contextProvider) {
        return new BasicConfigWrapperImpl_Factory(contextProvider);
    }

    public static BasicConfigWrapperImpl newInstance(Context context) {
        return new BasicConfigWrapperImpl(context);
    }
}
