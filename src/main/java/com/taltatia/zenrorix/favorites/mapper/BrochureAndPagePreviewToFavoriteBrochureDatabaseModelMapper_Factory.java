/*
 * Dagger factory that creates a BrochureAndPagePreviewToFavoriteBrochureDatabaseModelMapper from
 * an Android Context provider; create and the constructor only store the provider, and get
 * resolves a Context on each call and passes it to newInstance, producing a new mapper every time.
 */
package com.taltatia.zenrorix.favorites.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureAndPagePreviewToFavoriteBrochureDatabaseModelMapper_Factory implements Factory<BrochureAndPagePreviewToFavoriteBrochureDatabaseModelMapper> {
  private final Provider<Context> contextProvider;

  public BrochureAndPagePreviewToFavoriteBrochureDatabaseModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BrochureAndPagePreviewToFavoriteBrochureDatabaseModelMapper_Factory create(
      Provider<Context> contextProvider) {
    return new BrochureAndPagePreviewToFavoriteBrochureDatabaseModelMapper_Factory(contextProvider);
  }

  public static BrochureAndPagePreviewToFavoriteBrochureDatabaseModelMapper newInstance(
      Context context) {
    return new BrochureAndPagePreviewToFavoriteBrochureDatabaseModelMapper(context);
  }

  @Override
  public BrochureAndPagePreviewToFavoriteBrochureDatabaseModelMapper get() {
    // Which Context the mapper receives is decided entirely by the provider.
    return newInstance(contextProvider.get());
  }
}
