/*
 * Dagger factory for the startup coroutine scope; get calls
 * ApplicationModule.providesInitCoroutinesScope, which returns GlobalScope, so this factory and
 * the global scope factory return the identical object.
 */
package com.taltatia.common.dependency_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationModule_ProvidesInitCoroutinesScopeFactory implements Factory<CoroutineScope> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesInitCoroutinesScopeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesInitCoroutinesScope(module);
  }

  public static ApplicationModule_ProvidesInitCoroutinesScopeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesInitCoroutinesScopeFactory(module);
  }

  /**
   * GlobalScope.INSTANCE is a singleton object, so the null check cannot fail here.
   */
  public static CoroutineScope providesInitCoroutinesScope(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesInitCoroutinesScope(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
