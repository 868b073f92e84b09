/*
 * Supplies ShelfFeedbackTileItemAdapterDelegate objects through Dagger. It keeps providers for an
 * interaction callback, an Android Context and an ImpressionTracker, resolves all three on each
 * get() and passes them to newInstance, which constructs a new delegate.
 */
package com.taltatia.zenrorix.shelfv2.adapter.feedback;

import android.content.Context;

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShelfFeedbackTileItemAdapterDelegate_Factory implements Factory<ShelfFeedbackTileItemAdapterDelegate> {
  /**
   * The callback is a Kotlin one-argument function taking a Boolean and returning Unit. This
   * provider therefore supplies behaviour rather than data, and the delegate gets whichever
   * function is bound when get() runs.
   */
  private final Provider<Function1<? super Boolean, Unit>> onInteractProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  public ShelfFeedbackTileItemAdapterDelegate_Factory(
      Provider<Function1<? super Boolean, Unit>> onInteractProvider,
      Provider<Context> contextProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    this.onInteractProvider = onInteractProvider;
    this.contextProvider = contextProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  @Override
  public ShelfFeedbackTileItemAdapterDelegate get() {
    // Resolves the providers left to right, so the callback is fetched first and the
    // ImpressionTracker last.
    return newInstance(onInteractProvider.get(), contextProvider.get(), impressionTrackerProvider.get());
  }

  public static ShelfFeedbackTileItemAdapterDelegate_Factory create(
      Provider<Function1<? super Boolean, Unit>> onInteractProvider,
      Provider<Context> contextProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    return new ShelfFeedbackTileItemAdapterDelegate_Factory(onInteractProvider, contextProvider, impressionTrackerProvider);
  }

  public static ShelfFeedbackTileItemAdapterDelegate newInstance(
      Function1<? super Boolean, Unit> onInteract, Context context,
      ImpressionTracker impressionTracker) {
    return new ShelfFeedbackTileItemAdapterDelegate(onInteract, context, impressionTracker);
  }
}
