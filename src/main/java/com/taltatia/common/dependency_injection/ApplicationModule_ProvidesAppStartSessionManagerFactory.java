/*
 * Dagger factory for AppStartSessionManager: each get first pulls an AppStartSessionManagerImpl
 * from its provider, then passes it to the module method, which returns it under the interface
 * type; a null result is rejected with NullPointerException.
 */
package com.taltatia.common.dependency_injection;

import com.taltatia.common.installation.session.AppStartSessionManager;
import com.taltatia.common.installation.session.AppStartSessionManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAppStartSessionManagerFactory implements Factory<AppStartSessionManager> {
  private final ApplicationModule module;

  /**
   * Asked anew on each get; whether that yields a fresh or a shared implementation depends on how
   * the provider itself is bound.
   */
  private final Provider<AppStartSessionManagerImpl> implProvider;

  public ApplicationModule_ProvidesAppStartSessionManagerFactory(ApplicationModule module,
      Provider<AppStartSessionManagerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppStartSessionManager get() {
    // The implementation is fetched before the module call, so a failure while building it comes
    // out of this line.
    return providesAppStartSessionManager(module, implProvider.get());
  }

  public static ApplicationModule_ProvidesAppStartSessionManagerFactory create(
      ApplicationModule module, Provider<AppStartSessionManagerImpl> implProvider) {
    return new ApplicationModule_ProvidesAppStartSessionManagerFactory(module, implProvider);
  }

  public static AppStartSessionManager providesAppStartSessionManager(ApplicationModule instance,
      AppStartSessionManagerImpl impl) {
    return Preconditions.checkNotNull(instance.providesAppStartSessionManager(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
