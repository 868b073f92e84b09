package com.taltatia.zenrorix.navigation.homev2.usecase;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import k.a.a;

/**
 * Builds a GDPRScreenAvailabilityUseCase from settings and application info, kept in the same
 * order everywhere.
 */
public final class GDPRScreenAvailabilityUseCase_Factory implements Factory<GDPRScreenAvailabilityUseCase> {
  private final a<AppSettings> appSettingsProvider;

  private final a<ApplicationInfo> applicationInfoProvider;

  public GDPRScreenAvailabilityUseCase_Factory(a<AppSettings> appSettingsProvider,
      a<ApplicationInfo> applicationInfoProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  /**
   * Every call reads both dependencies afresh and builds a new use case through newInstance.
   */
  @Override
  public GDPRScreenAvailabilityUseCase get() {
    return newInstance(appSettingsProvider.get(), applicationInfoProvider.get());
  }

  public static GDPRScreenAvailabilityUseCase_Factory create(a<AppSettings> appSettingsProvider,
      a<ApplicationInfo> applicationInfoProvider) {
    return new GDPRScreenAvailabilityUseCase_Factory(appSettingsProvider, applicationInfoProvider);
  }

  /**
   * Direct path that bypasses the held fields.
   */
  public static GDPRScreenAvailabilityUseCase newInstance(AppSettings appSettings,
      ApplicationInfo applicationInfo) {
    return new GDPRScreenAvailabilityUseCase(appSettings, applicationInfo);
  }
}
