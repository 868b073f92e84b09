/*
 * Builds OptInRemarketingUseCase from a PrivacySettings provider and a SchedulersProvider
 * provider. get delegates to provideInstance, which reads one value from each and calls the
 * constructor with the settings first and the schedulers second; newOptInRemarketingUseCase does
 * the same from ready instances.
 */
package com.taltatia.zenrorix.privacy.usecase;

import com.taltatia.zenrorix.privacy.PrivacySettings;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptInRemarketingUseCase_Factory implements Factory<OptInRemarketingUseCase> {
  private final Provider<PrivacySettings> privacySettingsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public OptInRemarketingUseCase_Factory(Provider<PrivacySettings> privacySettingsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.privacySettingsProvider = privacySettingsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OptInRemarketingUseCase get() {
    return provideInstance(privacySettingsProvider, schedulersProvider);
  }

  /**
   * Nothing is cached here, so each call yields a new use case; repeated calls share dependencies
   * only if the providers return the same objects.
   */
  public static OptInRemarketingUseCase provideInstance(
      Provider<PrivacySettings> privacySettingsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new OptInRemarketingUseCase(privacySettingsProvider.get(), schedulersProvider.get());
  }

  public static OptInRemarketingUseCase_Factory create(
      Provider<PrivacySettings> privacySettingsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new OptInRemarketingUseCase_Factory(privacySettingsProvider, schedulersProvider);
  }

  public static OptInRemarketingUseCase newOptInRemarketingUseCase(
      PrivacySettings privacySettings, SchedulersProvider schedulersProvider) {
    return new OptInRemarketingUseCase(privacySettings, schedulersProvider);
  }
}
