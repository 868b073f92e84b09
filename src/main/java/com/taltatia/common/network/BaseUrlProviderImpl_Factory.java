package com.taltatia.common.network;

import android.content.Context;

import i.d.d;

import k.a.a;

/**
 * Each get() asks the context provider again and builds a new BaseUrlProviderImpl. Nothing is
 * cached here.
 */
public final class BaseUrlProviderImpl_Factory implements d<BaseUrlProviderImpl> {
    private final a<Context> contextProvider;

    public BaseUrlProviderImpl_Factory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public BaseUrlProviderImpl get() {
        return newInstance(contextProvider.get());
    }

    public static BaseUrlProviderImpl_Factory create(a<Context> contextProvider) {
        return new BaseUrlProviderImpl_Factory(contextProvider);
    }

    public static BaseUrlProviderImpl newInstance(Context context) {
        return new BaseUrlProviderImpl(context);
    }
}
