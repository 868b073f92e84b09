/*
 * Fills the two injected fields of SettingsFragment from providers. injectMembers asks each
 * provider for a value on every call and writes it straight into the fragment's package-visible
 * fields; the static per-field methods let one field be set alone. It is in the fragment's package
 * so it can reach those non-private fields.
 */
package com.taltatia.zenrorix.navigation.fragment;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.util.DeviceUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Asked once per injectMembers call; whether that returns a shared or a new helper depends on
   * how this provider was bound.
   */
  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  public SettingsFragment_MembersInjector(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  /**
   * Only stores the two providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new SettingsFragment_MembersInjector(deviceUtilsProvider, applicationInfoProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Sets deviceUtils first, then applicationInfo; a provider that throws leaves any later field
    // unset.
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectApplicationInfo(instance, applicationInfoProvider.get());
  }

  /**
   * The annotation records the exact field this method writes, SettingsFragment.deviceUtils.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.SettingsFragment.deviceUtils")
  public static void injectDeviceUtils(SettingsFragment instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.SettingsFragment.applicationInfo")
  public static void injectApplicationInfo(SettingsFragment instance,
      ApplicationInfo applicationInfo) {
    instance.applicationInfo = applicationInfo;
  }
}
