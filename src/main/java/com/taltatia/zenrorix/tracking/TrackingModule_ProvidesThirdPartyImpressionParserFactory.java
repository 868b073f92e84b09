/*
 * Supplies ThirdPartyImpressionParser for Dagger by taking a ThirdPartyImpressionParserImpl from
 * implProvider and returning the result of TrackingModule.providesThirdPartyImpressionParser. Each
 * get() resolves the impl and calls the module again, so whether parsers are shared depends on the
 * provider and module scoping, not on this class.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionParser;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionParserImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesThirdPartyImpressionParserFactory implements Factory<ThirdPartyImpressionParser> {
  private final TrackingModule module;

  /**
   * Resolved lazily in get(), never in the constructor.
   */
  private final Provider<ThirdPartyImpressionParserImpl> implProvider;

  public TrackingModule_ProvidesThirdPartyImpressionParserFactory(TrackingModule module,
      Provider<ThirdPartyImpressionParserImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ThirdPartyImpressionParser get() {
    // The impl is fetched first because the module method needs it as its only argument.
    return providesThirdPartyImpressionParser(module, implProvider.get());
  }

  public static TrackingModule_ProvidesThirdPartyImpressionParserFactory create(
      TrackingModule module,
      Provider<ThirdPartyImpressionParserImpl> implProvider) {
    return new TrackingModule_ProvidesThirdPartyImpressionParserFactory(module, implProvider);
  }

  public static ThirdPartyImpressionParser providesThirdPartyImpressionParser(
      TrackingModule instance, ThirdPartyImpressionParserImpl impl) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get() never returns null.
    return Preconditions.checkNotNull(instance.providesThirdPartyImpressionParser(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
