/*
 * Builds WebUrlParametersMapperImpl from an InstallationManager and a GetLastUserLocationUseCase,
 * resolving both from their providers only inside get. create and the constructor just store the
 * providers, and get delegates to newInstance, which is the direct constructor call.
 */
package com.taltatia.zenrorix.network;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebUrlParametersMapperImpl_Factory implements Factory<WebUrlParametersMapperImpl> {
  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider;

  public WebUrlParametersMapperImpl_Factory(
      Provider<InstallationManager> installationManagerProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider) {
    this.installationManagerProvider = installationManagerProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
  }

  @Override
  public WebUrlParametersMapperImpl get() {
    // The installation manager is fetched before the location use case, and a new mapper is built
    // on every call because this factory keeps no reference to earlier results.
    return newInstance(installationManagerProvider.get(), getLastUserLocationUseCaseProvider.get());
  }

  public static WebUrlParametersMapperImpl_Factory create(
      Provider<InstallationManager> installationManagerProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider) {
    return new WebUrlParametersMapperImpl_Factory(installationManagerProvider, getLastUserLocationUseCaseProvider);
  }

  public static WebUrlParametersMapperImpl newInstance(InstallationManager installationManager,
      GetLastUserLocationUseCase getLastUserLocationUseCase) {
    return new WebUrlParametersMapperImpl(installationManager, getLastUserLocationUseCase);
  }
}
