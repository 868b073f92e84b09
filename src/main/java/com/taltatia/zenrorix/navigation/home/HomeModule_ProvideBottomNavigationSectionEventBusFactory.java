/*
 * Turns HomeModule's bottom-navigation bus method into a Factory. get takes an implementation from
 * its provider, passes it through the module method, and rejects a null result. The static method
 * does the same for callers that already hold the module and the implementation. The factory
 * caches nothing; any single-instance behaviour comes from how it is wrapped.
 */
package com.taltatia.zenrorix.navigation.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideBottomNavigationSectionEventBusFactory implements Factory<BottomNavigationEventBus> {
  /**
   * The module whose method produces the bus; it is called on every get.
   */
  private final HomeModule module;

  private final Provider<BottomNavigationEventBusImpl> implProvider;

  public HomeModule_ProvideBottomNavigationSectionEventBusFactory(HomeModule module,
      Provider<BottomNavigationEventBusImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static HomeModule_ProvideBottomNavigationSectionEventBusFactory create(HomeModule module,
      Provider<BottomNavigationEventBusImpl> implProvider) {
    return new HomeModule_ProvideBottomNavigationSectionEventBusFactory(module, implProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * method returns null, so a null bus fails here and not at its first use.
   */
  public static BottomNavigationEventBus provideBottomNavigationSectionEventBus(HomeModule instance,
      BottomNavigationEventBusImpl impl) {
    return Preconditions.checkNotNull(instance.provideBottomNavigationSectionEventBus(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BottomNavigationEventBus get() {
    // Each call asks implProvider again, so repeated calls only share an instance if that provider
    // does.
    return provideBottomNavigationSectionEventBus(module, implProvider.get());
  }
}
