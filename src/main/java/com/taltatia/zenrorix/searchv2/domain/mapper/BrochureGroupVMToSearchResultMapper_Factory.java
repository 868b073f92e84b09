/*
 * Builds BrochureGroupVMToSearchResultMapper instances for Dagger from three providers held in
 * fields. create wraps the providers in a new factory, get resolves each provider and hands the
 * results to newInstance, and newInstance calls the mapper's constructor directly. The factory
 * keeps no other state, so whether repeated get calls share a Context, formatter or settings
 * object depends only on how those providers were bound.
 */
package com.taltatia.zenrorix.searchv2.domain.mapper;

import android.content.Context;

import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.ValidityFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureGroupVMToSearchResultMapper_Factory
    implements Factory<BrochureGroupVMToSearchResultMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ValidityFormatter> validityFormatterProvider;

  private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  public BrochureGroupVMToSearchResultMapper_Factory(Provider<Context> contextProvider,
      Provider<ValidityFormatter> validityFormatterProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
    this.contextProvider = contextProvider;
    this.validityFormatterProvider = validityFormatterProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
  }

  @Override
  public BrochureGroupVMToSearchResultMapper get() {
    // Each call resolves all three providers in constructor-argument order; nothing here checks
    // for null, and an exception from any provider propagates out of get.
    return newInstance(contextProvider.get(), validityFormatterProvider.get(), brochureViewStatsSettingsProvider.get());
  }

  public static BrochureGroupVMToSearchResultMapper_Factory create(
      Provider<Context> contextProvider, Provider<ValidityFormatter> validityFormatterProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
    return new BrochureGroupVMToSearchResultMapper_Factory(contextProvider, validityFormatterProvider, brochureViewStatsSettingsProvider);
  }

  public static BrochureGroupVMToSearchResultMapper newInstance(Context context,
      ValidityFormatter validityFormatter,
      BrochureViewStatsSettings brochureViewStatsSettings) {
    return new BrochureGroupVMToSearchResultMapper(context, validityFormatter, brochureViewStatsSettings);
  }
}
