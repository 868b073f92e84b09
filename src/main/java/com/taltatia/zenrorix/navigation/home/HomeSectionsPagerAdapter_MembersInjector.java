/*
 * Fills HomeSectionsPagerAdapter's section provider and feature-flag resolver fields from two
 * providers. injectMembers fetches one value from each provider and writes it into the adapter's
 * package-visible fields, sections first and flags second. The static per-field methods let either
 * field be set alone, and the annotations name the field each one writes. Nothing is fetched when
 * the injector is made, only when members are injected.
 */
package com.taltatia.zenrorix.navigation.home;

import com.taltatia.ab_test.FeatureFlagResolver;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeSectionsPagerAdapter_MembersInjector implements MembersInjector<HomeSectionsPagerAdapter> {
  /**
   * Provides the HomeSectionsProvider; asked once per injectMembers call.
   */
  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  /**
   * Provides the FeatureFlagResolver; asked once per injectMembers call.
   */
  private final Provider<FeatureFlagResolver> featureFlagResolverProvider;

  public HomeSectionsPagerAdapter_MembersInjector(
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<FeatureFlagResolver> featureFlagResolverProvider) {
    this.homeSectionsProvider = homeSectionsProvider;
    this.featureFlagResolverProvider = featureFlagResolverProvider;
  }

  public static MembersInjector<HomeSectionsPagerAdapter> create(
      Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<FeatureFlagResolver> featureFlagResolverProvider) {
    return new HomeSectionsPagerAdapter_MembersInjector(homeSectionsProvider, featureFlagResolverProvider);
  }

  @Override
  public void injectMembers(HomeSectionsPagerAdapter instance) {
    // If the first provider throws, the feature-flag field is never set.
    injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    injectFeatureFlagResolver(instance, featureFlagResolverProvider.get());
  }

  /**
   * Writes the field directly, so the adapter field must not be private.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.home.HomeSectionsPagerAdapter.homeSectionsProvider")
  public static void injectHomeSectionsProvider(HomeSectionsPagerAdapter instance,
      HomeSectionsProvider homeSectionsProvider) {
    instance.homeSectionsProvider = homeSectionsProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.home.HomeSectionsPagerAdapter.featureFlagResolver")
  public static void injectFeatureFlagResolver(HomeSectionsPagerAdapter instance,
      FeatureFlagResolver featureFlagResolver) {
    instance.featureFlagResolver = featureFlagResolver;
  }
}
