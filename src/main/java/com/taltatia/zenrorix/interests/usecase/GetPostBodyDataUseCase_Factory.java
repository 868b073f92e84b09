package com.taltatia.zenrorix.interests.usecase;

import android.content.Context;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.zenrorix.network.NetworkConfiguration;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.mam.GoogleAdvertiserIdProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import i.d.d;

import k.a.a;

/**
 * Creates a new GetPostBodyDataUseCase on every get(), pulling all seven dependencies at that
 * time. Instances are never cached here.
 */
public final class GetPostBodyDataUseCase_Factory implements d<GetPostBodyDataUseCase> {
  private final a<Context> contextProvider;

  private final a<InstallationManager> installationManagerProvider;

  private final a<CognitoRepository> cognitoRepositoryProvider;

  private final a<NetworkConfiguration> networkConfigurationProvider;

  private final a<SchedulersProvider> schedulersProvider;

  private final a<ScreenTrackingManager> screenTrackingManagerProvider;

  private final a<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

  public GetPostBodyDataUseCase_Factory(a<Context> contextProvider,
      a<InstallationManager> installationManagerProvider,
      a<CognitoRepository> cognitoRepositoryProvider,
      a<NetworkConfiguration> networkConfigurationProvider,
      a<SchedulersProvider> schedulersProvider, a<ScreenTrackingManager> screenTrackingManagerProvider,
      a<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider) {
    this.contextProvider = contextProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.schedulersProvider = schedulersProvider;
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;
  }

  @Override
  public GetPostBodyDataUseCase get() {
    // The argument order must match the use case constructor: context first, then installation,
    // Cognito, network, schedulers, screen tracking and advertiser id.
    return newInstance(contextProvider.get(), installationManagerProvider.get(), cognitoRepositoryProvider.get(), networkConfigurationProvider.get(), schedulersProvider.get(), screenTrackingManagerProvider.get(), googleAdvertiserIdProvider.get());
  }

  public static GetPostBodyDataUseCase_Factory create(a<Context> contextProvider,
      a<InstallationManager> installationManagerProvider,
      a<CognitoRepository> cognitoRepositoryProvider,
      a<NetworkConfiguration> networkConfigurationProvider,
      a<SchedulersProvider> schedulersProvider, a<ScreenTrackingManager> screenTrackingManagerProvider,
      a<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider) {
    return new GetPostBodyDataUseCase_Factory(contextProvider, installationManagerProvider, cognitoRepositoryProvider, networkConfigurationProvider, schedulersProvider, screenTrackingManagerProvider, googleAdvertiserIdProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers. The constructor lowercases
   * the app name from the context, so each new instance repeats that work and starts with an empty
   * parameter map.
   */
  public static GetPostBodyDataUseCase newInstance(Context context,
      InstallationManager installationManager, CognitoRepository cognitoRepository,
      NetworkConfiguration networkConfiguration, SchedulersProvider schedulersProvider,
      ScreenTrackingManager screenTrackingManager,
      GoogleAdvertiserIdProvider googleAdvertiserIdProvider) {
    return new GetPostBodyDataUseCase(context, installationManager, cognitoRepository, networkConfiguration, schedulersProvider, screenTrackingManager, googleAdvertiserIdProvider);
  }
}
