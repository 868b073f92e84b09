/*
 * Builds GetAppNexusModelUseCase objects for Dagger from five dependencies: an Appnexus instance,
 * DeviceUtils, the favorites repository, a SchedulersProvider and a DornetecSwitcher. The factory
 * stores one provider per dependency. get() asks each provider for its value, and newInstance
 * forwards all five to the constructor. create() builds the factory from the five providers, and
 * newInstance serves callers who already hold the values.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.appnexus.Appnexus;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppNexusModelUseCase_Factory implements Factory<GetAppNexusModelUseCase> {
  private final Provider<Appnexus> appnexusProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Named like the other provider fields, but it is a Provider of SchedulersProvider; calling
   * get() on it returns the SchedulersProvider object itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DornetecSwitcher> dornetecSwitcherProvider;

  public GetAppNexusModelUseCase_Factory(Provider<Appnexus> appnexusProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DornetecSwitcher> dornetecSwitcherProvider) {
    this.appnexusProvider = appnexusProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.dornetecSwitcherProvider = dornetecSwitcherProvider;
  }

  @Override
  public GetAppNexusModelUseCase get() {
    // Arguments follow the constructor order: appnexus, device utils, favorites, schedulers,
    // dornetec switcher. All five types differ, so a wrong order fails to compile.
    return newInstance(appnexusProvider.get(), deviceUtilsProvider.get(), favoriteRepositoryProvider.get(), schedulersProvider.get(), dornetecSwitcherProvider.get());
  }

  public static GetAppNexusModelUseCase_Factory create(Provider<Appnexus> appnexusProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DornetecSwitcher> dornetecSwitcherProvider) {
    return new GetAppNexusModelUseCase_Factory(appnexusProvider, deviceUtilsProvider, favoriteRepositoryProvider, schedulersProvider, dornetecSwitcherProvider);
  }

  /**
   * Takes resolved values, not providers, and calls the constructor once; nothing is cached, so
   * each call yields a new use case.
   */
  public static GetAppNexusModelUseCase newInstance(Appnexus appnexus, DeviceUtils deviceUtils,
      FavoriteRepository favoriteRepository, SchedulersProvider schedulersProvider,
      DornetecSwitcher dornetecSwitcher) {
    return new GetAppNexusModelUseCase(appnexus, deviceUtils, favoriteRepository, schedulersProvider, dornetecSwitcher);
  }
}
