/*
 * Dagger factory that builds a FavoritesAdapter from the two card binders and then sets its
 * ImpressionTracker field through FavoritesAdapter_MembersInjector. Every get() reads all three
 * providers again and returns a new adapter.
 */
package com.taltatia.zenrorix.favorites.view;

import com.taltatia.common.cards.BrochureCardBinder;
import com.taltatia.common.cards.CardLocationInfoBinder;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesAdapter_Factory implements Factory<FavoritesAdapter> {
  private final Provider<BrochureCardBinder> brochureCardBinderProvider;

  private final Provider<CardLocationInfoBinder> cardLocationInfoBinderProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  public FavoritesAdapter_Factory(Provider<BrochureCardBinder> brochureCardBinderProvider,
      Provider<CardLocationInfoBinder> cardLocationInfoBinderProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    this.brochureCardBinderProvider = brochureCardBinderProvider;
    this.cardLocationInfoBinderProvider = cardLocationInfoBinderProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  @Override
  public FavoritesAdapter get() {
    // The constructor takes only the binders. The tracker is assigned on the next line, so until
    // then the instance's impressionTracker is null.
    FavoritesAdapter instance =
        newInstance(brochureCardBinderProvider.get(), cardLocationInfoBinderProvider.get());
    FavoritesAdapter_MembersInjector.injectImpressionTracker(instance, impressionTrackerProvider.get());
    return instance;
  }

  public static FavoritesAdapter_Factory create(
      Provider<BrochureCardBinder> brochureCardBinderProvider,
      Provider<CardLocationInfoBinder> cardLocationInfoBinderProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    return new FavoritesAdapter_Factory(brochureCardBinderProvider, cardLocationInfoBinderProvider, impressionTrackerProvider);
  }

  /**
   * Calls only the constructor. An adapter built through this method alone has no
   * ImpressionTracker until injectImpressionTracker is called on it.
   */
  public static FavoritesAdapter newInstance(BrochureCardBinder brochureCardBinder,
      CardLocationInfoBinder cardLocationInfoBinder) {
    return new FavoritesAdapter(brochureCardBinder, cardLocationInfoBinder);
  }
}
