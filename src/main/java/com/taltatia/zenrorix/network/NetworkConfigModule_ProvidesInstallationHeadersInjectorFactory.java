/*
 * Obtains an InstallationHeadersInjector from NetworkConfigModule, feeding it the
 * InstallationManager that the stored provider yields on each get() call. The static
 * providesInstallationHeadersInjector does the module call and the null check, so code holding a
 * module and a manager can use it without this factory.
 */
package com.taltatia.zenrorix.network;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.zenrorix.network.headers.InstallationHeadersInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkConfigModule_ProvidesInstallationHeadersInjectorFactory implements Factory<InstallationHeadersInjector> {
  private final NetworkConfigModule module;

  private final Provider<InstallationManager> installationManagerProvider;

  public NetworkConfigModule_ProvidesInstallationHeadersInjectorFactory(NetworkConfigModule module,
      Provider<InstallationManager> installationManagerProvider) {
    this.module = module;
    this.installationManagerProvider = installationManagerProvider;
  }

  @Override
  public InstallationHeadersInjector get() {
    // If the installation manager provider throws, the module method does not run at all.
    return providesInstallationHeadersInjector(module, installationManagerProvider.get());
  }

  public static NetworkConfigModule_ProvidesInstallationHeadersInjectorFactory create(
      NetworkConfigModule module, Provider<InstallationManager> installationManagerProvider) {
    return new NetworkConfigModule_ProvidesInstallationHeadersInjectorFactory(module, installationManagerProvider);
  }

  public static InstallationHeadersInjector providesInstallationHeadersInjector(
      NetworkConfigModule instance, InstallationManager installationManager) {
    // A null from the module becomes a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.providesInstallationHeadersInjector(installationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
