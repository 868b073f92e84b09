/*
 * Supplies one Gson per provider instance, built on the first getGson call through a Kotlin lazy
 * delegate whose initializer simply calls new Gson(). The static KProperty array holds Kotlin
 * property-delegate metadata for a property named "gson".
 */
package com.taltatia.common.utils;

import com.taltatia.common.dependency_injection.ApplicationScope;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@ApplicationScope
public final class GsonProviderImpl implements GsonProvider {
    /**
     * LazyKt.lazy with no mode argument uses synchronized initialization, so concurrent first
     * calls still create only one Gson per provider.
     */
    private final Lazy gsonDelegate = LazyKt.lazy(GsonInitializer.INSTANCE);

    @Override
    public Gson getGson() {
        Lazy lazy = gsonDelegate;
        KProperty property = delegatedProperties[0];
        // The first call runs GsonInitializer.invoke, and later calls return the cached instance.
        return (Gson) lazy.getValue();
    }

    static final KProperty[] delegatedProperties;

    static {
        PropertyReference1Impl gsonProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GsonProviderImpl.class), "gson", "getGson()Lcom/google/gson/Gson;");
        Reflection.property1(gsonProperty);
        delegatedProperties = new KProperty[] {gsonProperty};
    }

    // Lazily creates the shared Gson instance.
    private static final class GsonInitializer extends Lambda<Gson> implements Function0<Gson> {
        /**
         * This initializer is stateless and shared by every provider, and super(0) declares that
         * the lambda takes zero arguments.
         */
        static final GsonInitializer INSTANCE = new GsonInitializer();

        GsonInitializer() {
            super(0);
        }

        @Override
        public final Gson invoke() {
            return new Gson();
        }
    }
}
