/*
 * Injects a BrochuresWidgetProvider with the app settings, the favorites repository and a
 * SchedulersProvider. The three providers are stored by the constructor or by create, and they are
 * resolved only in injectMembers. injectMembers passes each value to its static inject method in a
 * fixed order. Each static method assigns one package-visible field and can be used on its own.
 */
package com.taltatia.zenrorix.widget;

import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BrochuresWidgetProvider_MembersInjector implements MembersInjector<BrochuresWidgetProvider> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * No provider is called here; resolution waits for injectMembers.
   */
  public BrochuresWidgetProvider_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<BrochuresWidgetProvider> create(
      Provider<AppSettings> appSettingsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new BrochuresWidgetProvider_MembersInjector(appSettingsProvider, favoriteRepositoryProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(BrochuresWidgetProvider instance) {
    // Each call resolves all three providers again, so repeated injection replaces every field.
    injectAppSettings(instance, appSettingsProvider.get());
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.widget.BrochuresWidgetProvider.appSettings")
  public static void injectAppSettings(BrochuresWidgetProvider instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.widget.BrochuresWidgetProvider.favoriteRepository")
  public static void injectFavoriteRepository(BrochuresWidgetProvider instance,
      FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  /**
   * The annotation string names the field this method fills, and the assignment does no null
   * check.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.widget.BrochuresWidgetProvider.schedulersProvider")
  public static void injectSchedulersProvider(BrochuresWidgetProvider instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
