/*
 * Fills the three injectable UrlBuilder fields from Dagger providers. injectMembers fetches one
 * instance from each provider and assigns it through the static inject methods, which write the
 * package-private fields directly. UrlBuilder reads these fields right after its constructor's
 * inject call, so they must be set by then. The order of the three assignments does not matter,
 * since each step writes only its own field.
 */
package com.taltatia.common.network;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.location.LocationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrlBuilder_MembersInjector implements MembersInjector<UrlBuilder> {
  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<BasicConfigWrapper> basicConfigWrapperProvider;

  public UrlBuilder_MembersInjector(Provider<InstallationManager> installationManagerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<BasicConfigWrapper> basicConfigWrapperProvider) {
    this.installationManagerProvider = installationManagerProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.basicConfigWrapperProvider = basicConfigWrapperProvider;
  }

  @Override
  public void injectMembers(UrlBuilder instance) {
    // Each provider is asked once per injected instance.
    injectInstallationManager(instance, installationManagerProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectBasicConfigWrapper(instance, basicConfigWrapperProvider.get());
  }

  public static MembersInjector<UrlBuilder> create(
      Provider<InstallationManager> installationManagerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<BasicConfigWrapper> basicConfigWrapperProvider) {
    return new UrlBuilder_MembersInjector(installationManagerProvider, locationHelperProvider, basicConfigWrapperProvider);
  }

  /**
   * The static setters let callers inject a single field without building the injector, and they
   * do no null check.
   */
  public static void injectBasicConfigWrapper(UrlBuilder instance,
      BasicConfigWrapper basicConfigWrapper) {
    instance.basicConfigWrapper = basicConfigWrapper;
  }

  public static void injectInstallationManager(UrlBuilder instance,
      InstallationManager installationManager) {
    instance.installationManager = installationManager;
  }

  public static void injectLocationHelper(UrlBuilder instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
