/*
 * Dagger MembersInjector that sets FavoriteButton's repository and schedulers fields. The two
 * providers are kept from construction. injectMembers calls get() on each, repository first, and
 * passes the results to static setters that write the fields directly. Because those setters
 * assign fields from this class, the fields in FavoriteButton must remain accessible within this
 * package.
 */
package com.taltatia.zenrorix.favorites;

import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FavoriteButton_MembersInjector implements MembersInjector<FavoriteButton> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public FavoriteButton_MembersInjector(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<FavoriteButton> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new FavoriteButton_MembersInjector(favoriteRepositoryProvider, schedulersProvider);
  }

  /**
   * Every call queries the providers again, so nothing is cached between injections.
   */
  @Override
  public void injectMembers(FavoriteButton instance) {
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * The setters are public and static, so a single field can be set without any provider; the
   * annotation records which field is written.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.FavoriteButton.favoriteRepository")
  public static void injectFavoriteRepository(
      FavoriteButton instance, FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.favorites.FavoriteButton.schedulersProvider")
  public static void injectSchedulersProvider(
      FavoriteButton instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
