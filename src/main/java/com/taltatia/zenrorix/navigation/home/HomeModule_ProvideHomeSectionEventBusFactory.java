/*
 * Adapts HomeModule's home-section bus method into a Factory. get pulls an implementation from its
 * provider, hands it to the module, and fails with a NullPointerException if the module returns
 * null. Nothing is cached here, so sharing one bus depends on how this factory is wrapped.
 */
package com.taltatia.zenrorix.navigation.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeSectionEventBusFactory implements Factory<HomeSectionEventBus> {
  private final HomeModule module;

  /**
   * Supplies the HomeSectionEventBusImpl that the module returns as the interface.
   */
  private final Provider<HomeSectionEventBusImpl> implProvider;

  public HomeModule_ProvideHomeSectionEventBusFactory(HomeModule module,
      Provider<HomeSectionEventBusImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static HomeModule_ProvideHomeSectionEventBusFactory create(HomeModule module,
      Provider<HomeSectionEventBusImpl> implProvider) {
    return new HomeModule_ProvideHomeSectionEventBusFactory(module, implProvider);
  }

  public static HomeSectionEventBus provideHomeSectionEventBus(HomeModule instance,
      HomeSectionEventBusImpl impl) {
    // The null check turns a null return from the module method into an immediate error with the
    // given message.
    return Preconditions.checkNotNull(instance.provideHomeSectionEventBus(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeSectionEventBus get() {
    return provideHomeSectionEventBus(module, implProvider.get());
  }
}
