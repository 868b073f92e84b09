/*
 * Creates ShelfRateUsItemAdapterDelegate instances for Dagger from three providers: one for the
 * interaction callback, one for the context and one for the impression tracker. create only stores
 * the providers, and nothing is resolved until get runs.
 */
package com.taltatia.zenrorix.shelfv2.adapter;

import android.content.Context;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShelfRateUsItemAdapterDelegate_Factory implements Factory<ShelfRateUsItemAdapterDelegate> {
    private final Provider<Function1<? super Boolean, Unit>> onInteractProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ImpressionTracker> impressionTrackerProvider;

    public ShelfRateUsItemAdapterDelegate_Factory(Provider<Function1<? super Boolean, Unit>> onInteractProvider,
            Provider<Context> contextProvider, Provider<ImpressionTracker> impressionTrackerProvider) {
        this.onInteractProvider = onInteractProvider;
        this.contextProvider = contextProvider;
        this.impressionTrackerProvider = impressionTrackerProvider;
    }

    public static ShelfRateUsItemAdapterDelegate_Factory create(
            Provider<Function1<? super Boolean, Unit>> onInteractProvider,
            Provider<Context> contextProvider, Provider<ImpressionTracker> impressionTrackerProvider) {
        return new ShelfRateUsItemAdapterDelegate_Factory(onInteractProvider, contextProvider, impressionTrackerProvider);
    }

    /**
     * Builds the delegate directly, without any provider; the delegate's constructor throws if any
     * argument is null.
     */
    public static ShelfRateUsItemAdapterDelegate newInstance(Function1<? super Boolean, Unit> onInteract,
            Context context,
            ImpressionTracker impressionTracker) {
        return new ShelfRateUsItemAdapterDelegate(onInteract, context, impressionTracker);
    }

    /**
     * Each call reads all three providers again and returns a new delegate, so this factory caches
     * nothing.
     */
    @Override
    public ShelfRateUsItemAdapterDelegate get() {
        return newInstance(
                onInteractProvider.get(),
                contextProvider.get(),
                impressionTrackerProvider.get());
    }
}
