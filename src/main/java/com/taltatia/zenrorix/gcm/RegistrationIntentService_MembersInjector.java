/*
 * Fills the four @Inject fields of RegistrationIntentService from their providers. injectMembers
 * takes one value from each provider, in the order app settings, schedulers, instance ID,
 * Localytics wrapper. Each value goes to a static setter that assigns the package-private field
 * directly. favoriteReloader has no setter because it is not injected; the service builds it on
 * first use.
 */
package com.taltatia.zenrorix.gcm;

import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RegistrationIntentService_MembersInjector implements MembersInjector<RegistrationIntentService> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<GoogleInstanceId> instanceIdProvider;

  private final Provider<LocalyticsWrapper> localyticsWrapperProvider;

  /**
   * The constructor only stores the providers; no value is requested until injectMembers runs.
   */
  public RegistrationIntentService_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GoogleInstanceId> instanceIdProvider,
      Provider<LocalyticsWrapper> localyticsWrapperProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.schedulersProvider = schedulersProvider;
    this.instanceIdProvider = instanceIdProvider;
    this.localyticsWrapperProvider = localyticsWrapperProvider;
  }

  /**
   * Takes the providers in the same order as the constructor; each has a distinct type, so a
   * swapped pair fails to compile.
   */
  public static MembersInjector<RegistrationIntentService> create(
      Provider<AppSettings> appSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GoogleInstanceId> instanceIdProvider,
      Provider<LocalyticsWrapper> localyticsWrapperProvider) {
    return new RegistrationIntentService_MembersInjector(appSettingsProvider, schedulersProvider, instanceIdProvider, localyticsWrapperProvider);
  }

  /**
   * Each provider is asked once per call, so injecting two service instances requests two values
   * from every provider.
   */
  @Override
  public void injectMembers(RegistrationIntentService instance) {
    injectAppSettings(instance, appSettingsProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectInstanceId(instance, instanceIdProvider.get());
    injectLocalyticsWrapper(instance, localyticsWrapperProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.gcm.RegistrationIntentService.appSettings")
  public static void injectAppSettings(RegistrationIntentService instance,
      AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.gcm.RegistrationIntentService.schedulersProvider")
  public static void injectSchedulersProvider(RegistrationIntentService instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * The annotation names the field written; this GoogleInstanceId is what unregister uses to
   * delete the token.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.gcm.RegistrationIntentService.instanceId")
  public static void injectInstanceId(RegistrationIntentService instance,
      GoogleInstanceId instanceId) {
    instance.instanceId = instanceId;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.gcm.RegistrationIntentService.localyticsWrapper")
  public static void injectLocalyticsWrapper(RegistrationIntentService instance,
      LocalyticsWrapper localyticsWrapper) {
    instance.localyticsWrapper = localyticsWrapper;
  }
}
