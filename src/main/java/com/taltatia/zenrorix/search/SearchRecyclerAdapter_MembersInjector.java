/*
 * Fills the three binder fields of SearchRecyclerAdapter using Dagger providers. injectMembers
 * pulls one object from each provider and passes it to a static helper that writes it straight
 * into the adapter's package-visible field. The helpers can also be called one by one to set a
 * single field. Each injectMembers call asks every provider again, so whether the adapters share
 * the same binders depends on what the providers return.
 */
package com.taltatia.zenrorix.search;

import com.taltatia.common.cards.BrochureCardBinder;
import com.taltatia.common.cards.CardLocationInfoBinder;
import com.taltatia.zenrorix.cards.CardFavoriteBinder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchRecyclerAdapter_MembersInjector implements MembersInjector<SearchRecyclerAdapter> {
  // Providers are held instead of values, so nothing is resolved until injectMembers runs.
  private final Provider<BrochureCardBinder> brochureCardBinderProvider;

  private final Provider<CardFavoriteBinder> cardFavoriteBinderProvider;

  private final Provider<CardLocationInfoBinder> cardLocationInfoBinderProvider;

  public SearchRecyclerAdapter_MembersInjector(Provider<BrochureCardBinder> brochureCardBinderProvider,
      Provider<CardFavoriteBinder> cardFavoriteBinderProvider,
      Provider<CardLocationInfoBinder> cardLocationInfoBinderProvider) {
    this.brochureCardBinderProvider = brochureCardBinderProvider;
    this.cardFavoriteBinderProvider = cardFavoriteBinderProvider;
    this.cardLocationInfoBinderProvider = cardLocationInfoBinderProvider;
  }

  // Static entry point that wraps the three providers in a new injector.
  public static MembersInjector<SearchRecyclerAdapter> create(
      Provider<BrochureCardBinder> brochureCardBinderProvider,
      Provider<CardFavoriteBinder> cardFavoriteBinderProvider,
      Provider<CardLocationInfoBinder> cardLocationInfoBinderProvider) {
    return new SearchRecyclerAdapter_MembersInjector(brochureCardBinderProvider, cardFavoriteBinderProvider, cardLocationInfoBinderProvider);
  }

  @Override
  public void injectMembers(SearchRecyclerAdapter instance) {
    // The fields are set in declaration order, one provider call each.
    injectBrochureCardBinder(instance, brochureCardBinderProvider.get());
    injectCardFavoriteBinder(instance, cardFavoriteBinderProvider.get());
    injectCardLocationInfoBinder(instance, cardLocationInfoBinderProvider.get());
  }

  // The annotation names the exact field that this helper writes.
  @InjectedFieldSignature("com.taltatia.zenrorix.search.SearchRecyclerAdapter.brochureCardBinder")
  public static void injectBrochureCardBinder(SearchRecyclerAdapter instance,
      BrochureCardBinder brochureCardBinder) {
    instance.brochureCardBinder = brochureCardBinder;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.search.SearchRecyclerAdapter.cardFavoriteBinder")
  public static void injectCardFavoriteBinder(SearchRecyclerAdapter instance,
      CardFavoriteBinder cardFavoriteBinder) {
    instance.cardFavoriteBinder = cardFavoriteBinder;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.search.SearchRecyclerAdapter.cardLocationInfoBinder")
  public static void injectCardLocationInfoBinder(SearchRecyclerAdapter instance,
      CardLocationInfoBinder cardLocationInfoBinder) {
    instance.cardLocationInfoBinder = cardLocationInfoBinder;
  }
}
