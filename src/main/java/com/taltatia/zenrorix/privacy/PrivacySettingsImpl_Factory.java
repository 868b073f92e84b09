/*
 * Creates PrivacySettingsImpl instances from three providers: app settings, the global account
 * repository and a schedulers provider. The constructor or create stores the providers, and they
 * are resolved only inside get(). get() passes one value from each, in that order, to newInstance,
 * which calls the PrivacySettingsImpl constructor.
 */
package com.taltatia.zenrorix.privacy;

import com.taltatia.api.global_account.domain.repository.GlobalAccountRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingsImpl_Factory implements Factory<PrivacySettingsImpl> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<GlobalAccountRepository> globalAccountRepositoryProvider;

  /**
   * Named schedulersProvider although its type is Provider<SchedulersProvider>; get() unwraps it
   * once, so PrivacySettingsImpl receives the SchedulersProvider itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public PrivacySettingsImpl_Factory(Provider<AppSettings> appSettingsProvider,
      Provider<GlobalAccountRepository> globalAccountRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.globalAccountRepositoryProvider = globalAccountRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PrivacySettingsImpl get() {
    // Builds a new PrivacySettingsImpl on every call.
    return newInstance(appSettingsProvider.get(), globalAccountRepositoryProvider.get(), schedulersProvider.get());
  }

  public static PrivacySettingsImpl_Factory create(Provider<AppSettings> appSettingsProvider,
      Provider<GlobalAccountRepository> globalAccountRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PrivacySettingsImpl_Factory(appSettingsProvider, globalAccountRepositoryProvider, schedulersProvider);
  }

  public static PrivacySettingsImpl newInstance(AppSettings appSettings,
      GlobalAccountRepository globalAccountRepository, SchedulersProvider schedulersProvider) {
    return new PrivacySettingsImpl(appSettings, globalAccountRepository, schedulersProvider);
  }
}
