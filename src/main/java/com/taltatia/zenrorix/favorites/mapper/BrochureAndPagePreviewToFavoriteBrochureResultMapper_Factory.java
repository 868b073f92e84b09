/*
 * Dagger factory for BrochureAndPagePreviewToFavoriteBrochureResultMapper: it holds a Context
 * provider, and each get call resolves a Context and builds a new mapper through newInstance,
 * which callers can also use directly with a Context they already have.
 */
package com.taltatia.zenrorix.favorites.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureAndPagePreviewToFavoriteBrochureResultMapper_Factory
    implements Factory<BrochureAndPagePreviewToFavoriteBrochureResultMapper> {
  private final Provider<Context> contextProvider;

  public BrochureAndPagePreviewToFavoriteBrochureResultMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BrochureAndPagePreviewToFavoriteBrochureResultMapper_Factory create(
      Provider<Context> contextProvider) {
    return new BrochureAndPagePreviewToFavoriteBrochureResultMapper_Factory(contextProvider);
  }

  public static BrochureAndPagePreviewToFavoriteBrochureResultMapper newInstance(Context context) {
    return new BrochureAndPagePreviewToFavoriteBrochureResultMapper(context);
  }

  @Override
  public BrochureAndPagePreviewToFavoriteBrochureResultMapper get() {
    // Nothing is cached here, so two get calls give two separate mappers.
    return newInstance(contextProvider.get());
  }
}
