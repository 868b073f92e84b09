/*
 * Builds a new ShelfTabPresenterImpl on every get call, passing whatever HomeSectionsProvider the
 * held provider returns at that moment; newInstance does the same construction for callers that
 * already have the dependency.
 */
package com.taltatia.zenrorix.shelf;

import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShelfTabPresenterImpl_Factory implements Factory<ShelfTabPresenterImpl> {
  /**
   * Holds a Provider of HomeSectionsProvider, not the HomeSectionsProvider itself.
   */
  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  public ShelfTabPresenterImpl_Factory(Provider<HomeSectionsProvider> homeSectionsProvider) {
    this.homeSectionsProvider = homeSectionsProvider;
  }

  @Override
  public ShelfTabPresenterImpl get() {
    return newInstance(homeSectionsProvider.get());
  }

  public static ShelfTabPresenterImpl_Factory create(
      Provider<HomeSectionsProvider> homeSectionsProvider) {
    return new ShelfTabPresenterImpl_Factory(homeSectionsProvider);
  }

  public static ShelfTabPresenterImpl newInstance(HomeSectionsProvider homeSectionsProvider) {
    return new ShelfTabPresenterImpl(homeSectionsProvider);
  }
}
