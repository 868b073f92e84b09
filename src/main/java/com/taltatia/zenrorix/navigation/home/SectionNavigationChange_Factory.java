/*
 * Constructs SectionNavigationChange from the bottom-navigation bus and the home-section bus. get
 * fetches one value from each provider and passes them in constructor order, bottom bus first.
 * HomeModule binds both interfaces with ApplicationScope, so the buses handed over are the ones
 * shared within that scope, while each get still builds a new SectionNavigationChange.
 */
package com.taltatia.zenrorix.navigation.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionNavigationChange_Factory implements Factory<SectionNavigationChange> {
  private final Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider;

  private final Provider<HomeSectionEventBus> homeSectionEventBusProvider;

  public SectionNavigationChange_Factory(
      Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider,
      Provider<HomeSectionEventBus> homeSectionEventBusProvider) {
    this.bottomNavigationEventBusProvider = bottomNavigationEventBusProvider;
    this.homeSectionEventBusProvider = homeSectionEventBusProvider;
  }

  @Override
  public SectionNavigationChange get() {
    // The argument order must match the SectionNavigationChange constructor: bottom bus first,
    // then home bus.
    return newInstance(bottomNavigationEventBusProvider.get(), homeSectionEventBusProvider.get());
  }

  public static SectionNavigationChange_Factory create(
      Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider,
      Provider<HomeSectionEventBus> homeSectionEventBusProvider) {
    return new SectionNavigationChange_Factory(bottomNavigationEventBusProvider, homeSectionEventBusProvider);
  }

  /**
   * Lets a caller that already holds both buses build the object without going through the
   * providers.
   */
  public static SectionNavigationChange newInstance(
      BottomNavigationEventBus bottomNavigationEventBus, HomeSectionEventBus homeSectionEventBus) {
    return new SectionNavigationChange(bottomNavigationEventBus, homeSectionEventBus);
  }
}
