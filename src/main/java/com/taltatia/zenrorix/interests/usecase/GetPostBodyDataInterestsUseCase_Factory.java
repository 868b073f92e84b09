/*
 * Builds GetPostBodyDataInterestsUseCase objects from eight collaborators: application info,
 * device utilities, installation manager, Cognito repository, network configuration provider,
 * screen tracking manager, Google advertiser id provider and a JSON serializer. create stores one
 * provider per collaborator. Each get reads all eight in declaration order and passes them to
 * newInstance, which hands them to the use case constructor in that same order. The factory keeps
 * no other state, so every get returns a new use case. Whether collaborators are shared between
 * use cases depends on how each provider is scoped.
 */
package com.taltatia.zenrorix.interests.usecase;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.data.serializer.json.JsonSerializer;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.network.connectivity.NetworkConfigurationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostBodyDataInterestsUseCase_Factory implements Factory<GetPostBodyDataInterestsUseCase> {
  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  /**
   * This provider supplies the Cognito repository passed as the fourth constructor argument.
   */
  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  /**
   * The field name drops the usual suffix. It is a Provider of NetworkConfigurationProvider, so
   * its get returns that provider object, not a configuration value.
   */
  private final Provider<NetworkConfigurationProvider> networkConfigurationProvider;

  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  /**
   * This field also holds a Provider whose value is itself a provider type,
   * GoogleAdvertiserIdProvider. Calling get here returns that object, not an advertiser id.
   */
  private final Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

  /**
   * This provider supplies the JSON serializer, which is the last constructor argument.
   */
  private final Provider<JsonSerializer> jsonSerializerProvider;

  /**
   * All eight arguments are stored as given. The order here must match both create and the use
   * case constructor, because several types sit next to each other in the list.
   */
  public GetPostBodyDataInterestsUseCase_Factory(Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DeviceUtils> deviceUtilsProvider, Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<NetworkConfigurationProvider> networkConfigurationProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    this.applicationInfoProvider = applicationInfoProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
  }

  public static GetPostBodyDataInterestsUseCase_Factory create(
      Provider<ApplicationInfo> applicationInfoProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<NetworkConfigurationProvider> networkConfigurationProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    return new GetPostBodyDataInterestsUseCase_Factory(applicationInfoProvider, deviceUtilsProvider, installationManagerProvider, cognitoRepositoryProvider, networkConfigurationProvider, screenTrackingManagerProvider, googleAdvertiserIdProvider, jsonSerializerProvider);
  }

  /**
   * This method is static so callers that already hold the eight collaborators can skip the
   * providers. Any change to the use case constructor's parameter order must be mirrored here and
   * in get.
   */
  public static GetPostBodyDataInterestsUseCase newInstance(ApplicationInfo applicationInfo,
      DeviceUtils deviceUtils, InstallationManager installationManager,
      CognitoRepository cognitoRepository, NetworkConfigurationProvider networkConfigurationProvider,
      ScreenTrackingManager screenTrackingManager,
      GoogleAdvertiserIdProvider googleAdvertiserIdProvider, JsonSerializer jsonSerializer) {
    return new GetPostBodyDataInterestsUseCase(applicationInfo, deviceUtils, installationManager, cognitoRepository, networkConfigurationProvider, screenTrackingManager, googleAdvertiserIdProvider, jsonSerializer);
  }

  @Override
  public GetPostBodyDataInterestsUseCase get() {
    // Each provider's get is called exactly once per use case, left to right. An exception from
    // any of them stops construction before the constructor runs.
    return newInstance(applicationInfoProvider.get(), deviceUtilsProvider.get(), installationManagerProvider.get(), cognitoRepositoryProvider.get(), networkConfigurationProvider.get(), screenTrackingManagerProvider.get(), googleAdvertiserIdProvider.get(), jsonSerializerProvider.get());
  }
}
