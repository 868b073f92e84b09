/*
 * Supplies the SchedulersProvider that the given RxModule produces, as a Dagger factory holding
 * that module.
 */
package com.taltatia.zenrorix.rx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxModule_ProvideSchedulersProviderFactory implements Factory<SchedulersProvider> {
  private final RxModule module;

  public RxModule_ProvideSchedulersProviderFactory(RxModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideSchedulersProvider(module);
  }

  public static RxModule_ProvideSchedulersProviderFactory create(RxModule module) {
    return new RxModule_ProvideSchedulersProviderFactory(module);
  }

  public static SchedulersProvider provideSchedulersProvider(RxModule instance) {
    // The module's result is checked, so a null from provideSchedulersProvider fails here with
    // this message instead of entering the graph.
    return Preconditions.checkNotNull(instance.provideSchedulersProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
