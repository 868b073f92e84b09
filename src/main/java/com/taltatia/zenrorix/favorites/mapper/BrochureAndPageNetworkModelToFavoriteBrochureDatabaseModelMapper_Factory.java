/*
 * Builds the database-model mapper from a Context provider. Each get call fetches a Context and
 * constructs a new mapper through newInstance; create wraps a provider in a new factory.
 */
package com.taltatia.zenrorix.favorites.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper_Factory implements Factory<BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper> {
  private final Provider<Context> contextProvider;

  public BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper get() {
    // The mapper reads its preview size from this Context in its constructor, so the Context must
    // be able to resolve string resources.
    return newInstance(contextProvider.get());
  }

  public static BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper_Factory create(
      Provider<Context> contextProvider) {
    return new BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper_Factory(contextProvider);
  }

  public static BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper newInstance(
      Context context) {
    return new BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper(context);
  }
}
