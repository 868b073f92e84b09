/*
 * Dagger factory that yields the coroutine scope from ApplicationModule.provideGlobalScope; it
 * keeps the module it calls and turns a null result into a NullPointerException with a fixed
 * message.
 */
package com.taltatia.common.dependency_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationModule_ProvideGlobalScopeFactory implements Factory<CoroutineScope> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGlobalScopeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideGlobalScope(module);
  }

  public static ApplicationModule_ProvideGlobalScopeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGlobalScopeFactory(module);
  }

  /**
   * Static, so callers that already hold a module can skip the factory object; each call asks the
   * module again, and any caching comes from scoping.
   */
  public static CoroutineScope provideGlobalScope(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideGlobalScope(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
