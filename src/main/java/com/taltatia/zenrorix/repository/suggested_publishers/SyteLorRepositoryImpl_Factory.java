/*
 * Constructs SyteLorRepositoryImpl from the destinations API, a GetUserLocationUseCase and an
 * InstallationManager. The three providers are stored at construction, and get() asks each of them
 * once, in that order, before newInstance() passes the results to the constructor. create() offers
 * the same construction statically, and newInstance() lets callers supply the three objects
 * without providers. DestinationsApi is also a dependency of OffersRepositoryImpl_Factory, so
 * whether both repositories share one API object depends on how their providers are set up.
 */
package com.taltatia.zenrorix.repository.suggested_publishers;

import com.taltatia.api.destinations.data.DestinationsApi;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.location.domain.usecase.GetUserLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyteLorRepositoryImpl_Factory implements Factory<SyteLorRepositoryImpl> {
  private final Provider<DestinationsApi> destinationsApiProvider;

  private final Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  public SyteLorRepositoryImpl_Factory(
      Provider<DestinationsApi> destinationsApiProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<InstallationManager> installationManagerProvider) {
    this.destinationsApiProvider = destinationsApiProvider;
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
    this.installationManagerProvider = installationManagerProvider;
  }

  @Override
  public SyteLorRepositoryImpl get() {
    // An exception from any provider propagates out of get(), and no repository is constructed in
    // that case.
    return newInstance(destinationsApiProvider.get(), getUserLocationUseCaseProvider.get(), installationManagerProvider.get());
  }

  public static SyteLorRepositoryImpl_Factory create(
      Provider<DestinationsApi> destinationsApiProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider,
      Provider<InstallationManager> installationManagerProvider) {
    return new SyteLorRepositoryImpl_Factory(destinationsApiProvider, getUserLocationUseCaseProvider, installationManagerProvider);
  }

  public static SyteLorRepositoryImpl newInstance(DestinationsApi destinationsApi,
      GetUserLocationUseCase getUserLocationUseCase, InstallationManager installationManager) {
    return new SyteLorRepositoryImpl(destinationsApi, getUserLocationUseCase, installationManager);
  }
}
