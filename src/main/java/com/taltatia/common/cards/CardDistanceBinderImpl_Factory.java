/*
 * Dagger factory for CardDistanceBinderImpl, which needs no dependencies. create returns one
 * shared factory held lazily in InstanceHolder, while get builds a new binder on every call.
 */
package com.taltatia.common.cards;

import dagger.internal.Factory;

public final class CardDistanceBinderImpl_Factory implements Factory<CardDistanceBinderImpl> {

    public CardDistanceBinderImpl_Factory() {
    }

    @Override
    public CardDistanceBinderImpl get() {
        return newInstance();
    }

    public static CardDistanceBinderImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CardDistanceBinderImpl newInstance() {
        return new CardDistanceBinderImpl();
    }

    private static final class InstanceHolder {
        private static final CardDistanceBinderImpl_Factory INSTANCE = new CardDistanceBinderImpl_Factory();
    }
}
