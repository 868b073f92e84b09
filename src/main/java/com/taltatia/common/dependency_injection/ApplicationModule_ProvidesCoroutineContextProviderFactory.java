/*
 * Dagger factory for CoroutineContextProvider that calls ApplicationModule on each get; the module
 * builds a new AndroidCoroutineContextProvider every time, so sharing one instance relies on
 * caching around this factory, not on the factory itself.
 */
package com.taltatia.common.dependency_injection;

import com.taltatia.common.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesCoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesCoroutineContextProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    return providesCoroutineContextProvider(module);
  }

  public static ApplicationModule_ProvidesCoroutineContextProviderFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesCoroutineContextProviderFactory(module);
  }

  /**
   * The module returns a newly constructed object, so the null check cannot fail here.
   */
  public static CoroutineContextProvider providesCoroutineContextProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesCoroutineContextProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
