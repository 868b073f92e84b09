/*
 * Dagger factory that builds GetPostBodyDataUseCase objects. It holds one provider for each of the
 * seven constructor arguments. get reads them all and forwards the values to newInstance, which
 * calls the constructor, and create is a static shorthand for the constructor.
 */
package com.taltatia.zenrorix.interests.usecase;

import android.content.Context;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.zenrorix.network.NetworkConfiguration;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.mam.GoogleAdvertiserIdProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostBodyDataUseCase_Factory implements Factory<GetPostBodyDataUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  /**
   * A Provider of SchedulersProvider, so get() yields the object that supplies the io and ui
   * schedulers, not a scheduler itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

  public GetPostBodyDataUseCase_Factory(Provider<Context> contextProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider) {
    this.contextProvider = contextProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.schedulersProvider = schedulersProvider;
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;
  }

  /**
   * Every call yields a new use case and re-reads all seven providers, so the app name is
   * recomputed from the context each time. Sharing of dependencies depends only on the providers'
   * own bindings.
   */
  @Override
  public GetPostBodyDataUseCase get() {
    return newInstance(contextProvider.get(), installationManagerProvider.get(), cognitoRepositoryProvider.get(), networkConfigurationProvider.get(), schedulersProvider.get(), screenTrackingManagerProvider.get(), googleAdvertiserIdProvider.get());
  }

  /**
   * Stores the providers without reading them, so building the factory creates no dependency. The
   * seven arguments are positional and must follow the constructor's order.
   */
  public static GetPostBodyDataUseCase_Factory create(Provider<Context> contextProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider) {
    return new GetPostBodyDataUseCase_Factory(contextProvider, installationManagerProvider, cognitoRepositoryProvider, networkConfigurationProvider, schedulersProvider, screenTrackingManagerProvider, googleAdvertiserIdProvider);
  }

  /**
   * Usable without any providers when the seven values are already at hand. The use case
   * constructor rejects a null for any of them and reads the app name string from the given
   * context.
   */
  public static GetPostBodyDataUseCase newInstance(Context context,
      InstallationManager installationManager, CognitoRepository cognitoRepository,
      NetworkConfiguration networkConfiguration, SchedulersProvider schedulersProvider,
      ScreenTrackingManager screenTrackingManager,
      GoogleAdvertiserIdProvider googleAdvertiserIdProvider) {
    return new GetPostBodyDataUseCase(context, installationManager, cognitoRepository, networkConfiguration, schedulersProvider, screenTrackingManager, googleAdvertiserIdProvider);
  }
}
