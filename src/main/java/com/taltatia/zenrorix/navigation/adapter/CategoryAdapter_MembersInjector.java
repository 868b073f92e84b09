/*
 * Fills the four dependency fields of a CategoryAdapter for Dagger's members injection. The
 * constructor, or create, stores one javax.inject Provider per dependency. injectMembers then asks
 * each provider for a value and passes it to the matching static inject method, which writes
 * straight into the adapter's field. Because the fields are assigned directly from this class,
 * they cannot be private in CategoryAdapter.
 */
package com.taltatia.zenrorix.navigation.adapter;

import com.taltatia.common.cards.BrochureCardBinder;
import com.taltatia.common.cards.CardLocationInfoBinder;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.zenrorix.cards.CardFavoriteBinder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CategoryAdapter_MembersInjector implements MembersInjector<CategoryAdapter> {
  /**
   * Providers are held rather than values, so each injectMembers call obtains its dependencies at
   * that moment instead of at construction.
   */
  private final Provider<BrochureCardBinder> brochureCardBinderProvider;

  private final Provider<CardFavoriteBinder> cardFavoriteBinderProvider;

  private final Provider<CardLocationInfoBinder> cardLocationInfoBinderProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  public CategoryAdapter_MembersInjector(
      Provider<BrochureCardBinder> brochureCardBinderProvider,
      Provider<CardFavoriteBinder> cardFavoriteBinderProvider,
      Provider<CardLocationInfoBinder> cardLocationInfoBinderProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    this.brochureCardBinderProvider = brochureCardBinderProvider;
    this.cardFavoriteBinderProvider = cardFavoriteBinderProvider;
    this.cardLocationInfoBinderProvider = cardLocationInfoBinderProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  /**
   * Static wrapper around the constructor with no checks of its own, so a null provider only fails
   * later, when injectMembers calls get on it.
   */
  public static MembersInjector<CategoryAdapter> create(
      Provider<BrochureCardBinder> brochureCardBinderProvider,
      Provider<CardFavoriteBinder> cardFavoriteBinderProvider,
      Provider<CardLocationInfoBinder> cardLocationInfoBinderProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    return new CategoryAdapter_MembersInjector(
        brochureCardBinderProvider,
        cardFavoriteBinderProvider,
        cardLocationInfoBinderProvider,
        impressionTrackerProvider);
  }

  @Override
  public void injectMembers(CategoryAdapter instance) {
    // Fields are set in a fixed order; if one provider's get throws, the fields after it stay
    // unset on the adapter.
    injectBrochureCardBinder(instance, brochureCardBinderProvider.get());
    injectCardFavoriteBinder(instance, cardFavoriteBinderProvider.get());
    injectCardLocationInfoBinder(instance, cardLocationInfoBinderProvider.get());
    injectImpressionTracker(instance, impressionTrackerProvider.get());
  }

  /**
   * The annotation names the exact field this method writes, so it has to agree with the field's
   * name in CategoryAdapter.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.adapter.CategoryAdapter.brochureCardBinder")
  public static void injectBrochureCardBinder(
      CategoryAdapter instance, BrochureCardBinder brochureCardBinder) {
    instance.brochureCardBinder = brochureCardBinder;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.adapter.CategoryAdapter.cardFavoriteBinder")
  public static void injectCardFavoriteBinder(
      CategoryAdapter instance, CardFavoriteBinder cardFavoriteBinder) {
    instance.cardFavoriteBinder = cardFavoriteBinder;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.adapter.CategoryAdapter.cardLocationInfoBinder")
  public static void injectCardLocationInfoBinder(
      CategoryAdapter instance,
      CardLocationInfoBinder cardLocationInfoBinder) {
    instance.cardLocationInfoBinder = cardLocationInfoBinder;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.adapter.CategoryAdapter.impressionTracker")
  public static void injectImpressionTracker(
      CategoryAdapter instance, ImpressionTracker impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }
}
