/*
 * Fills the injectable fields of a DebugInfoFragment instance that already exists, since these
 * values are assigned to fields rather than passed through a constructor. The container builds one
 * injector through create with seven providers. injectMembers then asks each provider for a value
 * and hands it to the matching static inject method, which writes exactly one field on the
 * fragment. The static methods can also be called one by one with ready values. Each
 * InjectedFieldSignature annotation records the fully qualified field that its method writes.
 */
package com.taltatia.zenrorix.debug;

import com.taltatia.ab_test.AbTestManager;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DebugInfoFragment_MembersInjector implements MembersInjector<DebugInfoFragment> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<AbTestManager> abTestManagerProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  /**
   * Despite its name, this provider supplies a GcmManager, and injectTokenProvider writes it to
   * the fragment field of the same name.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<DebugInfoAdapter> debugInfoAdapterProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public DebugInfoFragment_MembersInjector(
      Provider<AppSettings> appSettingsProvider,
      Provider<AbTestManager> abTestManagerProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<GcmManager> tokenProvider,
      Provider<DebugInfoAdapter> debugInfoAdapterProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.tokenProvider = tokenProvider;
    this.debugInfoAdapterProvider = debugInfoAdapterProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<DebugInfoFragment> create(
      Provider<AppSettings> appSettingsProvider,
      Provider<AbTestManager> abTestManagerProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<GcmManager> tokenProvider,
      Provider<DebugInfoAdapter> debugInfoAdapterProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new DebugInfoFragment_MembersInjector(appSettingsProvider, abTestManagerProvider, applicationInfoProvider, installationManagerProvider, tokenProvider, debugInfoAdapterProvider, schedulersProvider);
  }

  /**
   * Until this runs, each of the seven fields keeps its Java default of null, so the fragment must
   * not read them before injection.
   */
  @Override
  public void injectMembers(DebugInfoFragment instance) {
    // Every call asks each provider once, in this fixed order. A second call therefore replaces
    // all seven fields with whatever the providers return that time. If a provider throws, the
    // fields after it stay as they were.
    injectAppSettings(instance, appSettingsProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectApplicationInfo(instance, applicationInfoProvider.get());
    injectInstallationManager(instance, installationManagerProvider.get());
    injectTokenProvider(instance, tokenProvider.get());
    injectDebugInfoAdapter(instance, debugInfoAdapterProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Assigns the field directly and with no null check, so the fragment field must be visible from
   * this package (not private). This holds for every inject method below.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.debug.DebugInfoFragment.appSettings")
  public static void injectAppSettings(DebugInfoFragment instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.debug.DebugInfoFragment.abTestManager")
  public static void injectAbTestManager(DebugInfoFragment instance, AbTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.debug.DebugInfoFragment.applicationInfo")
  public static void injectApplicationInfo(DebugInfoFragment instance,
      ApplicationInfo applicationInfo) {
    instance.applicationInfo = applicationInfo;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.debug.DebugInfoFragment.installationManager")
  public static void injectInstallationManager(DebugInfoFragment instance,
      InstallationManager installationManager) {
    instance.installationManager = installationManager;
  }

  /**
   * The value is a GcmManager even though the parameter and the field are both named
   * tokenProvider; the container matches it by type.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.debug.DebugInfoFragment.tokenProvider")
  public static void injectTokenProvider(DebugInfoFragment instance, GcmManager tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.debug.DebugInfoFragment.debugInfoAdapter")
  public static void injectDebugInfoAdapter(DebugInfoFragment instance,
      DebugInfoAdapter debugInfoAdapter) {
    instance.debugInfoAdapter = debugInfoAdapter;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.debug.DebugInfoFragment.schedulersProvider")
  public static void injectSchedulersProvider(DebugInfoFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
