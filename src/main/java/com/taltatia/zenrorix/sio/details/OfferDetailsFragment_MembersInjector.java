/*
 * Sets the five injected fields of an OfferDetailsFragment from providers held by this injector.
 * The constructor, or the static create method, stores one provider per field. injectMembers then
 * asks each provider for a value and writes it into the fragment. Three values go through static
 * helpers of the BaseFragment and BaseMvvmFragment injectors. The last two go through this class's
 * own static setters, which other code can also call to set a single field without a provider.
 */
package com.taltatia.zenrorix.sio.details;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.brochure_viewer.overlays.OverlayLinkHandler;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OfferDetailsFragment_MembersInjector implements MembersInjector<OfferDetailsFragment> {
  /**
   * There is one provider per injected field. These final fields are set once in the constructor
   * and only read by injectMembers.
   */
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  private final Provider<OverlayLinkHandler> overlayLinkHandlerProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public OfferDetailsFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<OverlayLinkHandler> overlayLinkHandlerProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.overlayLinkHandlerProvider = overlayLinkHandlerProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  /**
   * Static entry point that does the same as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<OfferDetailsFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<OverlayLinkHandler> overlayLinkHandlerProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new OfferDetailsFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider, overlayLinkHandlerProvider, deviceUtilsProvider);
  }

  /**
   * Each call fetches one value from every provider, in the order written, so a provider that
   * throws leaves the later fields unset. Whether repeated calls get the same object depends on
   * how each provider is bound.
   */
  @Override
  public void injectMembers(OfferDetailsFragment instance) {
    // The three fields handled by the BaseFragment and BaseMvvmFragment injectors are set before
    // the fragment's own overlay link handler and device utils.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    injectOverlayLinkHandler(instance, overlayLinkHandlerProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the field must be visible from this package
   * and a null argument is stored as is.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.sio.details.OfferDetailsFragment.overlayLinkHandler")
  public static void injectOverlayLinkHandler(OfferDetailsFragment instance,
      OverlayLinkHandler overlayLinkHandler) {
    instance.overlayLinkHandler = overlayLinkHandler;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.details.OfferDetailsFragment.deviceUtils")
  public static void injectDeviceUtils(OfferDetailsFragment instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }
}
