/*
 * Supplies InstallationHeadersInjector instances built from a single InstallationManager. The
 * provider is stored at construction and read only inside get, which forwards the value to
 * newInstance.
 */
package com.taltatia.zenrorix.network.headers;

import com.taltatia.common.installation.InstallationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationHeadersInjector_Factory implements Factory<InstallationHeadersInjector> {
  private final Provider<InstallationManager> installationManagerProvider;

  public InstallationHeadersInjector_Factory(
      Provider<InstallationManager> installationManagerProvider) {
    this.installationManagerProvider = installationManagerProvider;
  }

  @Override
  public InstallationHeadersInjector get() {
    // Each call returns a new injector. Whether the InstallationManager inside it is shared
    // depends on what the provider returns.
    return newInstance(installationManagerProvider.get());
  }

  public static InstallationHeadersInjector_Factory create(
      Provider<InstallationManager> installationManagerProvider) {
    return new InstallationHeadersInjector_Factory(installationManagerProvider);
  }

  public static InstallationHeadersInjector newInstance(
      InstallationManager installationManager) {
    return new InstallationHeadersInjector(installationManager);
  }
}
