/*
 * Dagger factory that builds a BrochuresRecyclerAdapter from five injected dependencies: a
 * brochure card binder, a favorite binder, a location-info binder, app settings and an impression
 * tracker. The component obtains a factory through create, and each call to get resolves every
 * provider and hands the results to newInstance, which calls the adapter constructor. Nothing is
 * cached here, so each get yields a new adapter.
 */
package com.taltatia.zenrorix.brochures;

import com.taltatia.common.cards.BrochureCardBinder;
import com.taltatia.common.cards.CardLocationInfoBinder;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.zenrorix.cards.CardFavoriteBinder;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochuresRecyclerAdapter_Factory implements Factory<BrochuresRecyclerAdapter> {
  private final Provider<BrochureCardBinder> brochureCardBinderProvider;

  private final Provider<CardFavoriteBinder> cardFavoriteBinderProvider;

  private final Provider<CardLocationInfoBinder> cardDistanceBinderProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  public BrochuresRecyclerAdapter_Factory(
      Provider<BrochureCardBinder> brochureCardBinderProvider,
      Provider<CardFavoriteBinder> cardFavoriteBinderProvider,
      Provider<CardLocationInfoBinder> cardDistanceBinderProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    this.brochureCardBinderProvider = brochureCardBinderProvider;
    this.cardFavoriteBinderProvider = cardFavoriteBinderProvider;
    this.cardDistanceBinderProvider = cardDistanceBinderProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  @Override
  public BrochuresRecyclerAdapter get() {
    // Providers are resolved in the constructor's argument order. Whether a provider returns a
    // shared or a fresh object is decided by the component, not here.
    return newInstance(brochureCardBinderProvider.get(), cardFavoriteBinderProvider.get(), cardDistanceBinderProvider.get(), appSettingsProvider.get(), impressionTrackerProvider.get());
  }

  /**
   * The component uses this static entry point. It only stores the providers, so no provider's get
   * is called until get is called on the factory.
   */
  public static BrochuresRecyclerAdapter_Factory create(
      Provider<BrochureCardBinder> brochureCardBinderProvider,
      Provider<CardFavoriteBinder> cardFavoriteBinderProvider,
      Provider<CardLocationInfoBinder> cardDistanceBinderProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    return new BrochuresRecyclerAdapter_Factory(brochureCardBinderProvider, cardFavoriteBinderProvider, cardDistanceBinderProvider, appSettingsProvider, impressionTrackerProvider);
  }

  /**
   * Builds an adapter from dependencies that already exist, without going through providers. The
   * argument order must match the adapter constructor.
   */
  public static BrochuresRecyclerAdapter newInstance(BrochureCardBinder brochureCardBinder,
      CardFavoriteBinder cardFavoriteBinder, CardLocationInfoBinder cardDistanceBinder,
      AppSettings appSettings, ImpressionTracker impressionTracker) {
    return new BrochuresRecyclerAdapter(brochureCardBinder, cardFavoriteBinder, cardDistanceBinder, appSettings, impressionTracker);
  }
}
