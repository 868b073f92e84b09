package com.taltatia.zenrorix.favorites.mapper;

import android.content.Context;

import i.d.d;

import k.a.a;

/**
 * Nothing in this class caches the mapper. Each get() reads the context provider and builds a new
 * one.
 */
public final class BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper_Factory implements d<BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper> {
  private final a<Context> contextProvider;

  public BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper_Factory(
      a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper_Factory create(
      a<Context> contextProvider) {
    return new BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper_Factory(contextProvider);
  }

  /**
   * Builds the mapper straight from a Context, without going through a provider.
   */
  public static BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper newInstance(
      Context context) {
    return new BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper(context);
  }
}
