/*
 * Builds the favorite-result mapper from a Context provider. Each get call fetches a Context and
 * constructs a new mapper through newInstance; create wraps a provider in a new factory.
 */
package com.taltatia.zenrorix.favorites.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureAndPageNetworkModelToFavoriteBrochureResultMapper_Factory implements Factory<BrochureAndPageNetworkModelToFavoriteBrochureResultMapper> {
  private final Provider<Context> contextProvider;

  public BrochureAndPageNetworkModelToFavoriteBrochureResultMapper_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrochureAndPageNetworkModelToFavoriteBrochureResultMapper get() {
    // The mapper resolves its preview size string from this Context in its constructor, so the
    // Context must be able to resolve string resources.
    return newInstance(contextProvider.get());
  }

  public static BrochureAndPageNetworkModelToFavoriteBrochureResultMapper_Factory create(
      Provider<Context> contextProvider) {
    return new BrochureAndPageNetworkModelToFavoriteBrochureResultMapper_Factory(contextProvider);
  }

  public static BrochureAndPageNetworkModelToFavoriteBrochureResultMapper newInstance(
      Context context) {
    return new BrochureAndPageNetworkModelToFavoriteBrochureResultMapper(context);
  }
}
