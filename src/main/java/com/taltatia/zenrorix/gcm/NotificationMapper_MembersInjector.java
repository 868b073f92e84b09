/*
 * Sets the two injected fields of a NotificationMapper from their providers: injectMembers takes
 * one value from each provider and passes it to a static setter, which assigns the package-private
 * field directly.
 */
package com.taltatia.zenrorix.gcm;

import com.taltatia.zenrorix.favorites.data.FavoritesDatabase;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NotificationMapper_MembersInjector implements MembersInjector<NotificationMapper> {
  private final Provider<FavoritesDatabase> favoritesDatabaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public NotificationMapper_MembersInjector(Provider<FavoritesDatabase> favoritesDatabaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.favoritesDatabaseProvider = favoritesDatabaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<NotificationMapper> create(
      Provider<FavoritesDatabase> favoritesDatabaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new NotificationMapper_MembersInjector(favoritesDatabaseProvider, schedulersProvider);
  }

  /**
   * Both fields must be set before addToNotificationMap runs, because attachLocationData reads the
   * database and the IO scheduler for every notification it maps.
   */
  @Override
  public void injectMembers(NotificationMapper instance) {
    injectFavoritesDatabase(instance, favoritesDatabaseProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * The annotation names the field that the setter below writes; the setter assigns whatever value
   * it is given.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.gcm.NotificationMapper.favoritesDatabase")
  public static void injectFavoritesDatabase(NotificationMapper instance,
      FavoritesDatabase favoritesDatabase) {
    instance.favoritesDatabase = favoritesDatabase;
  }

  /**
   * Same pattern as injectFavoritesDatabase, for the scheduler source that attachLocationData
   * passes to subscribeOn.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.gcm.NotificationMapper.schedulersProvider")
  public static void injectSchedulersProvider(NotificationMapper instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
