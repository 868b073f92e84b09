package com.taltatia.zenrorix.storefinder;

import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.ValidityFormatter;

import i.d.d;

import k.a.a;

/**
 * Builds the mapper from two stored suppliers. A new mapper is constructed on every get().
 */
public final class BrochurePreviewToStoreBrochureViewModelMapper_Factory implements d<BrochurePreviewToStoreBrochureViewModelMapper> {
  private final a<ValidityFormatter> validityFormatterProvider;

  private final a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  public BrochurePreviewToStoreBrochureViewModelMapper_Factory(
      a<ValidityFormatter> validityFormatterProvider,
      a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
    this.validityFormatterProvider = validityFormatterProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
  }

  public static BrochurePreviewToStoreBrochureViewModelMapper_Factory create(
      a<ValidityFormatter> validityFormatterProvider,
      a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
    return new BrochurePreviewToStoreBrochureViewModelMapper_Factory(validityFormatterProvider, brochureViewStatsSettingsProvider);
  }

  /**
   * Takes values that are already resolved and passes them to the mapper constructor in the same
   * order.
   */
  public static BrochurePreviewToStoreBrochureViewModelMapper newInstance(
      ValidityFormatter validityFormatter,
      BrochureViewStatsSettings brochureViewStatsSettings) {
    return new BrochurePreviewToStoreBrochureViewModelMapper(validityFormatter, brochureViewStatsSettings);
  }

  /**
   * Each supplier is asked once per call, the validity formatter first.
   */
  @Override
  public BrochurePreviewToStoreBrochureViewModelMapper get() {
    return newInstance(validityFormatterProvider.get(), brochureViewStatsSettingsProvider.get());
  }
}
