/*
 * Builds HomeSectionEventBusImpl from a provider of HomeSectionsProvider. get asks the provider
 * and runs the constructor on every call, so one bus per scope has to come from the caller. The
 * constructor reads the section list right away, so that list must be ready when get runs.
 */
package com.taltatia.zenrorix.navigation.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeSectionEventBusImpl_Factory implements Factory<HomeSectionEventBusImpl> {
  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  public HomeSectionEventBusImpl_Factory(Provider<HomeSectionsProvider> homeSectionsProvider) {
    this.homeSectionsProvider = homeSectionsProvider;
  }

  @Override
  public HomeSectionEventBusImpl get() {
    // A new bus on every call; two calls give two buses with separate streams.
    return newInstance(homeSectionsProvider.get());
  }

  public static HomeSectionEventBusImpl_Factory create(
      Provider<HomeSectionsProvider> homeSectionsProvider) {
    return new HomeSectionEventBusImpl_Factory(homeSectionsProvider);
  }

  public static HomeSectionEventBusImpl newInstance(HomeSectionsProvider homeSectionsProvider) {
    return new HomeSectionEventBusImpl(homeSectionsProvider);
  }
}
