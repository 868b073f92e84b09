/*
 * Creates BrochurePreviewToStoreBrochureViewModelMapper instances for Dagger. The factory stores
 * one provider for the validity formatter and one for the view stats settings. get() resolves both
 * and passes them to newInstance(), which calls the mapper constructor.
 */
package com.taltatia.zenrorix.storefinder;

import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.ValidityFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochurePreviewToStoreBrochureViewModelMapper_Factory implements Factory<BrochurePreviewToStoreBrochureViewModelMapper> {
  private final Provider<ValidityFormatter> validityFormatterProvider;

  private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  public BrochurePreviewToStoreBrochureViewModelMapper_Factory(
      Provider<ValidityFormatter> validityFormatterProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
    this.validityFormatterProvider = validityFormatterProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
  }

  public static BrochurePreviewToStoreBrochureViewModelMapper_Factory create(
      Provider<ValidityFormatter> validityFormatterProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
    return new BrochurePreviewToStoreBrochureViewModelMapper_Factory(validityFormatterProvider, brochureViewStatsSettingsProvider);
  }

  /**
   * Lets code that holds both dependencies build the mapper without providers; the formatter comes
   * first, as in the mapper constructor.
   */
  public static BrochurePreviewToStoreBrochureViewModelMapper newInstance(
      ValidityFormatter validityFormatter,
      BrochureViewStatsSettings brochureViewStatsSettings) {
    return new BrochurePreviewToStoreBrochureViewModelMapper(validityFormatter, brochureViewStatsSettings);
  }

  @Override
  public BrochurePreviewToStoreBrochureViewModelMapper get() {
    // Calls each provider once and returns a new mapper every time. The factory keeps no reference
    // to what it built, so it never hands out the same mapper twice.
    return newInstance(validityFormatterProvider.get(), brochureViewStatsSettingsProvider.get());
  }
}
