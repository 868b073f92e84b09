/*
 * Dagger factory for CardLocationInfoBinderImpl, which has no dependencies. create hands out a
 * single factory, created on first use through the holder class InstanceHolder. Each get call
 * constructs a fresh binder.
 */
package com.taltatia.common.cards;

import dagger.internal.Factory;

public final class CardLocationInfoBinderImpl_Factory implements Factory<CardLocationInfoBinderImpl> {

    public CardLocationInfoBinderImpl_Factory() {
    }

    @Override
    public CardLocationInfoBinderImpl get() {
        return newInstance();
    }

    public static CardLocationInfoBinderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CardLocationInfoBinderImpl newInstance() {
        return new CardLocationInfoBinderImpl();
    }

    private static final class InstanceHolder {
        private static final CardLocationInfoBinderImpl_Factory INSTANCE = new CardLocationInfoBinderImpl_Factory();
    }
}
