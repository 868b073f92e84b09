/*
 * Supplies DornetecSwitcherImpl objects built from a FeatureFlagResolver. create wraps the
 * provider once, and get or newInstance does the construction.
 */
package com.taltatia.zenrorix.shelfv2.dornetec;

import com.taltatia.ab_test.FeatureFlagResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new DornetecSwitcherImpl on every get() call; the resolver is fetched from its
 * provider each time.
 */
public final class DornetecSwitcherImpl_Factory implements Factory<DornetecSwitcherImpl> {
  private final Provider<FeatureFlagResolver> featureFlagResolverProvider;

  public DornetecSwitcherImpl_Factory(Provider<FeatureFlagResolver> featureFlagResolverProvider) {
    this.featureFlagResolverProvider = featureFlagResolverProvider;
  }

  @Override
  public DornetecSwitcherImpl get() {
    // Whether successive switchers share one resolver depends on how featureFlagResolverProvider
    // is bound, not on this class.
    return newInstance(featureFlagResolverProvider.get());
  }

  public static DornetecSwitcherImpl_Factory create(
      Provider<FeatureFlagResolver> featureFlagResolverProvider) {
    return new DornetecSwitcherImpl_Factory(featureFlagResolverProvider);
  }

  /**
   * Lets a caller that already holds a resolver build a switcher without going through a provider.
   */
  public static DornetecSwitcherImpl newInstance(FeatureFlagResolver featureFlagResolver) {
    return new DornetecSwitcherImpl(featureFlagResolver);
  }
}
