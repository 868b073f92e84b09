/*
 * Builds SimpleBrochureToStoreBrochureViewModelMapper objects for Dagger from a ValidityFormatter
 * and the BrochureViewStatsSettings. Both are held as Providers and fetched on every get(), then
 * passed in order to newInstance, which calls the mapper constructor. create() wraps the
 * constructor for callers that hold only the two providers.
 */
package com.taltatia.zenrorix.storefinder;

import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.ValidityFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleBrochureToStoreBrochureViewModelMapper_Factory implements Factory<SimpleBrochureToStoreBrochureViewModelMapper> {
  private final Provider<ValidityFormatter> validityFormatterProvider;

  private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  public SimpleBrochureToStoreBrochureViewModelMapper_Factory(
      Provider<ValidityFormatter> validityFormatterProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
    this.validityFormatterProvider = validityFormatterProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
  }

  @Override
  public SimpleBrochureToStoreBrochureViewModelMapper get() {
    // Each get() returns a new mapper, though the formatter and settings it receives may be shared
    // if their providers are bound as singletons.
    return newInstance(validityFormatterProvider.get(), brochureViewStatsSettingsProvider.get());
  }

  public static SimpleBrochureToStoreBrochureViewModelMapper_Factory create(
      Provider<ValidityFormatter> validityFormatterProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
    return new SimpleBrochureToStoreBrochureViewModelMapper_Factory(validityFormatterProvider, brochureViewStatsSettingsProvider);
  }

  /**
   * Usable directly with ready objects, bypassing the providers.
   */
  public static SimpleBrochureToStoreBrochureViewModelMapper newInstance(
      ValidityFormatter validityFormatter,
      BrochureViewStatsSettings brochureViewStatsSettings) {
    return new SimpleBrochureToStoreBrochureViewModelMapper(validityFormatter, brochureViewStatsSettings);
  }
}
