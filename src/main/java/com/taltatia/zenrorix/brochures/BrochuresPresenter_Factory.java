/*
 * Dagger factory for BrochuresPresenter. get() takes a FavoriteRepository from the provider on
 * every call and builds a new presenter through newInstance, so each get() returns a separate
 * presenter.
 */
package com.taltatia.zenrorix.brochures;

import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochuresPresenter_Factory implements Factory<BrochuresPresenter> {
  /**
   * Despite its name, this supplies the FavoriteRepository passed to the presenter constructor.
   */
  private final Provider<FavoriteRepository> favoriteManagerProvider;

  public BrochuresPresenter_Factory(Provider<FavoriteRepository> favoriteManagerProvider) {
    this.favoriteManagerProvider = favoriteManagerProvider;
  }

  @Override
  public BrochuresPresenter get() {
    return newInstance(favoriteManagerProvider.get());
  }

  public static BrochuresPresenter_Factory create(Provider<FavoriteRepository> favoriteManagerProvider) {
    return new BrochuresPresenter_Factory(favoriteManagerProvider);
  }

  public static BrochuresPresenter newInstance(FavoriteRepository favoriteRepository) {
    return new BrochuresPresenter(favoriteRepository);
  }
}
