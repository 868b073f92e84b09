/*
 * Dagger MembersInjector that fills AddFavoriteService's repository and schedulers fields from two
 * providers. The constructor or create stores the providers. injectMembers calls get() on each
 * during every injection and hands the results to the static setters, which write the service's
 * package-private fields directly.
 */
package com.taltatia.zenrorix.favorites;

import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddFavoriteService_MembersInjector implements MembersInjector<AddFavoriteService> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public AddFavoriteService_MembersInjector(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<AddFavoriteService> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new AddFavoriteService_MembersInjector(favoriteRepositoryProvider, schedulersProvider);
  }

  /**
   * The repository is set before the schedulers; nothing is cached here, so each injection asks
   * both providers again.
   */
  @Override
  public void injectMembers(AddFavoriteService instance) {
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Each static setter assigns one field without touching the providers, so it can be used apart
   * from injectMembers; the annotation names the field it writes.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.AddFavoriteService.favoriteRepository")
  public static void injectFavoriteRepository(
      AddFavoriteService instance, FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.AddFavoriteService.schedulersProvider")
  public static void injectSchedulersProvider(
      AddFavoriteService instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
