/*
 * Builds ThirdPartyImpressionParserImpl objects for Dagger from three providers: a publisher API,
 * a schedulers provider and a response cache keyed by String with JSONObject values. get() takes
 * one value from each provider and hands them to newInstance, which calls the constructor.
 */
package com.taltatia.zenrorix.tracking.impressions;

import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.network.cache.NetworkResponseCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.json.JSONObject;

public final class ThirdPartyImpressionParserImpl_Factory implements Factory<ThirdPartyImpressionParserImpl> {
  private final Provider<ThirdPartyPublisherApi> thirdPartyPublisherApiProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Supplies the NetworkResponseCache<String, JSONObject> that newInstance passes to the parser
   * constructor as its third argument, the one named cache.
   */
  private final Provider<NetworkResponseCache<String, JSONObject>> responseThirdPartyImpressionProvider;

  public ThirdPartyImpressionParserImpl_Factory(Provider<ThirdPartyPublisherApi> thirdPartyPublisherApiProvider, Provider<SchedulersProvider> schedulersProvider, Provider<NetworkResponseCache<String, JSONObject>> responseThirdPartyImpressionProvider) {
    this.thirdPartyPublisherApiProvider = thirdPartyPublisherApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.responseThirdPartyImpressionProvider = responseThirdPartyImpressionProvider;
  }

  @Override
  public ThirdPartyImpressionParserImpl get() {
    // Each call asks all three providers again and builds a new parser, so whether the
    // dependencies are shared between parsers depends only on how those providers are scoped.
    return newInstance(thirdPartyPublisherApiProvider.get(), schedulersProvider.get(), responseThirdPartyImpressionProvider.get());
  }

  public static ThirdPartyImpressionParserImpl_Factory create(Provider<ThirdPartyPublisherApi> thirdPartyPublisherApiProvider, Provider<SchedulersProvider> schedulersProvider, Provider<NetworkResponseCache<String, JSONObject>> responseThirdPartyImpressionProvider) {
    return new ThirdPartyImpressionParserImpl_Factory(thirdPartyPublisherApiProvider, schedulersProvider, responseThirdPartyImpressionProvider);
  }

  public static ThirdPartyImpressionParserImpl newInstance(ThirdPartyPublisherApi thirdPartyPublisherApi, SchedulersProvider schedulersProvider, NetworkResponseCache<String, JSONObject> cache) {
    return new ThirdPartyImpressionParserImpl(thirdPartyPublisherApi, schedulersProvider, cache);
  }
}
