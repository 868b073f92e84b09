/*
 * Builds ShelfRateUsItemAdapterDelegate objects for Dagger. The factory keeps three providers.
 * Each get() call pulls a Boolean-taking callback, a Context and an ImpressionTracker from them
 * and hands them, in that order, to the static newInstance, which calls the constructor. create()
 * wraps a given set of providers in a new factory, and newInstance can be called on its own when
 * the three values are already at hand.
 */
package com.taltatia.zenrorix.shelfv2.adapter.rateus;

import android.content.Context;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShelfRateUsItemAdapterDelegate_Factory implements Factory<ShelfRateUsItemAdapterDelegate> {
  /**
   * Yields the Kotlin callback that takes a Boolean and returns Unit; the wildcard lets a function
   * accepting any supertype of Boolean be supplied.
   */
  private final Provider<Function1<? super Boolean, Unit>> onInteractProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  public ShelfRateUsItemAdapterDelegate_Factory(
      Provider<Function1<? super Boolean, Unit>> onInteractProvider, Provider<Context> contextProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    this.onInteractProvider = onInteractProvider;
    this.contextProvider = contextProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  @Override
  public ShelfRateUsItemAdapterDelegate get() {
    return newInstance(onInteractProvider.get(), contextProvider.get(), impressionTrackerProvider.get());
  }

  public static ShelfRateUsItemAdapterDelegate_Factory create(
      Provider<Function1<? super Boolean, Unit>> onInteractProvider, Provider<Context> contextProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    return new ShelfRateUsItemAdapterDelegate_Factory(onInteractProvider, contextProvider, impressionTrackerProvider);
  }

  public static ShelfRateUsItemAdapterDelegate newInstance(
      Function1<? super Boolean, Unit> onInteract, Context context, ImpressionTracker impressionTracker) {
    return new ShelfRateUsItemAdapterDelegate(onInteract, context, impressionTracker);
  }
}
