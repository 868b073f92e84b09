/*
 * Dagger factory for the brochure view stats settings: it holds the module and a provider of
 * BrochureViewStatsSettingsImpl, and get pulls an implementation from the provider and hands it to
 * the module's provides method, which returns it unchanged as the interface type.
 */
package com.taltatia.common.brochures;

import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.BrochureViewStatsSettingsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrochuresModule_ProvidesBrochureViewStatsSettingsFactory implements Factory<BrochureViewStatsSettings> {
  private final BrochuresModule module;
  private final Provider<BrochureViewStatsSettingsImpl> brochureViewStatsSettingsImplProvider;

  public BrochuresModule_ProvidesBrochureViewStatsSettingsFactory(
      BrochuresModule module,
      Provider<BrochureViewStatsSettingsImpl> brochureViewStatsSettingsImplProvider) {
    this.module = module;
    this.brochureViewStatsSettingsImplProvider = brochureViewStatsSettingsImplProvider;
  }

  @Override
  public BrochureViewStatsSettings get() {
    // Each call reads the provider again; this class keeps no instance of its own.
    return providesBrochureViewStatsSettings(module, brochureViewStatsSettingsImplProvider.get());
  }

  public static BrochuresModule_ProvidesBrochureViewStatsSettingsFactory create(
      BrochuresModule module,
      Provider<BrochureViewStatsSettingsImpl> brochureViewStatsSettingsImplProvider) {
    return new BrochuresModule_ProvidesBrochureViewStatsSettingsFactory(module, brochureViewStatsSettingsImplProvider);
  }

  /**
   * Static form usable when the module and argument are already in hand; a null from the module
   * method fails at once with a NullPointerException.
   */
  public static BrochureViewStatsSettings providesBrochureViewStatsSettings(BrochuresModule instance,
      BrochureViewStatsSettingsImpl brochureViewStatsSettingsImpl) {
    return Preconditions.checkNotNull(
        instance.providesBrochureViewStatsSettings(brochureViewStatsSettingsImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
