/*
 * Dagger factory binding GoogleAdvertiserIdProvider: each get obtains a
 * GoogleAdvertiserIdProviderImpl from the injected provider and hands it to
 * ApplicationModule.providesGoogleAdvertiserIdHelper, which returns the same object under the
 * interface type before the null check.
 */
package com.taltatia.common.dependency_injection;

import com.taltatia.common.tracking.GoogleAdvertiserIdProvider;
import com.taltatia.zenrorix.tracking.GoogleAdvertiserIdProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesGoogleAdvertiserIdHelperFactory implements Factory<GoogleAdvertiserIdProvider> {
  private final ApplicationModule module;

  private final Provider<GoogleAdvertiserIdProviderImpl> implProvider;

  public ApplicationModule_ProvidesGoogleAdvertiserIdHelperFactory(ApplicationModule module,
      Provider<GoogleAdvertiserIdProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GoogleAdvertiserIdProvider get() {
    // The implementation is fetched before the module call, so a failure while building it comes
    // out of this line and the module method is not reached.
    return providesGoogleAdvertiserIdHelper(module, implProvider.get());
  }

  public static ApplicationModule_ProvidesGoogleAdvertiserIdHelperFactory create(
      ApplicationModule module, Provider<GoogleAdvertiserIdProviderImpl> implProvider) {
    return new ApplicationModule_ProvidesGoogleAdvertiserIdHelperFactory(module, implProvider);
  }

  /**
   * The static form lets code that already has an implementation bind it without a Provider.
   */
  public static GoogleAdvertiserIdProvider providesGoogleAdvertiserIdHelper(
      ApplicationModule instance, GoogleAdvertiserIdProviderImpl impl) {
    return Preconditions.checkNotNull(instance.providesGoogleAdvertiserIdHelper(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
