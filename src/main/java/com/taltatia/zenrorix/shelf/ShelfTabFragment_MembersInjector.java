/*
 * Fills the injectable fields of a ShelfTabFragment, covering fields set through its base classes'
 * injectors and fields on the fragment itself. injectMembers draws one value from each of four
 * providers, hands the screen tracking manager and the presenter to the base-class injectors, then
 * sets the two home-section fields directly. The static inject methods write a field without
 * touching any provider, so each can also be called on its own.
 */
package com.taltatia.zenrorix.shelf;

import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMVPFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBus;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ShelfTabFragment_MembersInjector implements MembersInjector<ShelfTabFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<ShelfTabContract.Presenter> presenterProvider;

  private final Provider<HomeSectionEventBus> homeSectionEventBusProvider;

  /**
   * Despite the name, this holds a Provider of HomeSectionsProvider, not the HomeSectionsProvider
   * itself.
   */
  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  public ShelfTabFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ShelfTabContract.Presenter> presenterProvider,
      Provider<HomeSectionEventBus> homeSectionEventBusProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.presenterProvider = presenterProvider;
    this.homeSectionEventBusProvider = homeSectionEventBusProvider;
    this.homeSectionsProvider = homeSectionsProvider;
  }

  public static MembersInjector<ShelfTabFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ShelfTabContract.Presenter> presenterProvider,
      Provider<HomeSectionEventBus> homeSectionEventBusProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider) {
    return new ShelfTabFragment_MembersInjector(screenTrackingManagerProvider, presenterProvider, homeSectionEventBusProvider, homeSectionsProvider);
  }

  /**
   * Base-class fields are set before the fragment's own, and each provider's get is called exactly
   * once per injection; if one throws, the fields set before it keep their values and the rest
   * stay unset.
   */
  @Override
  public void injectMembers(ShelfTabFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectHomeSectionEventBus(instance, homeSectionEventBusProvider.get());
    injectHomeSectionsProvider(instance, homeSectionsProvider.get());
  }

  /**
   * Assigns the field directly, so ShelfTabFragment.homeSectionEventBus must stay non-private and
   * in this package for this to compile; the annotation records that exact field.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.shelf.ShelfTabFragment.homeSectionEventBus")
  public static void injectHomeSectionEventBus(ShelfTabFragment instance,
      HomeSectionEventBus homeSectionEventBus) {
    instance.homeSectionEventBus = homeSectionEventBus;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shelf.ShelfTabFragment.homeSectionsProvider")
  public static void injectHomeSectionsProvider(ShelfTabFragment instance,
      HomeSectionsProvider homeSectionsProvider) {
    instance.homeSectionsProvider = homeSectionsProvider;
  }
}
