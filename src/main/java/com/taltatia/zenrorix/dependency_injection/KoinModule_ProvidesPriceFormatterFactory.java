/*
 * Provides PriceFormatter to Dagger by delegating to KoinModule.providesPriceFormatter through a
 * shared static helper.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.common.text.PriceFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesPriceFormatterFactory implements Factory<PriceFormatter> {
  private final KoinModule module;

  public KoinModule_ProvidesPriceFormatterFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesPriceFormatterFactory create(KoinModule module) {
    return new KoinModule_ProvidesPriceFormatterFactory(module);
  }

  public static PriceFormatter providesPriceFormatter(KoinModule instance) {
    // A null formatter from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPriceFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PriceFormatter get() {
    // Nothing is cached here, so each call goes back to the module.
    return providesPriceFormatter(module);
  }
}
