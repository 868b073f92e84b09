/*
 * Supplies GDPRScreenAvailabilityUseCase instances. The two stored providers are read only inside
 * get(), and their values go through newInstance to the use case constructor, settings first and
 * application info second.
 */
package com.taltatia.zenrorix.navigation.homev2.usecase;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GDPRScreenAvailabilityUseCase_Factory implements Factory<GDPRScreenAvailabilityUseCase> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  public GDPRScreenAvailabilityUseCase_Factory(Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public GDPRScreenAvailabilityUseCase get() {
    // Every call resolves both providers again and constructs a new use case, so this factory
    // never returns the same use case twice.
    return newInstance(appSettingsProvider.get(), applicationInfoProvider.get());
  }

  public static GDPRScreenAvailabilityUseCase_Factory create(Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new GDPRScreenAvailabilityUseCase_Factory(appSettingsProvider, applicationInfoProvider);
  }

  public static GDPRScreenAvailabilityUseCase newInstance(AppSettings appSettings,
      ApplicationInfo applicationInfo) {
    return new GDPRScreenAvailabilityUseCase(appSettings, applicationInfo);
  }
}
