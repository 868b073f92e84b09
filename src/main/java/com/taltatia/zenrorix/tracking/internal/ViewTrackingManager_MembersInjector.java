/*
 * Sets ViewTrackingManager's two @Inject fields. injectMembers resolves both providers on each
 * call and assigns the results through the static methods, which
 * ViewTrackingManager_Factory.provideInstance also calls directly. The fields are package-private,
 * so these same-package assignments compile.
 */
package com.taltatia.zenrorix.tracking.internal;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.location.LocationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewTrackingManager_MembersInjector
    implements MembersInjector<ViewTrackingManager> {
  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public ViewTrackingManager_MembersInjector(
      Provider<InstallationManager> installationManagerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.installationManagerProvider = installationManagerProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  public static MembersInjector<ViewTrackingManager> create(
      Provider<InstallationManager> installationManagerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new ViewTrackingManager_MembersInjector(
        installationManagerProvider, locationHelperProvider);
  }

  /**
   * The two assignments are independent of each other; both must be done before initTrackView
   * reads the fields.
   */
  @Override
  public final void injectMembers(ViewTrackingManager instance) {
    injectInstallationManager(instance, installationManagerProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  public static void injectInstallationManager(
      ViewTrackingManager instance, InstallationManager installationManager) {
    // Overwrites any earlier value, so calling it again replaces the id source for all later
    // requests and placeholder fills.
    instance.installationManager = installationManager;
  }

  public static void injectLocationHelper(
      ViewTrackingManager instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
