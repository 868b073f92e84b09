/*
 * Binds FacebookWrapper by passing a FacebookWrapperImpl from its provider through
 * TrackingModule.providesFacebookWrapper. Creating the factory builds nothing. The impl is
 * resolved only when get() runs, and each call goes through the module again.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesFacebookWrapperFactory
    implements Factory<FacebookWrapper> {
  private final TrackingModule module;

  private final Provider<FacebookWrapperImpl> facebookWrapperImplProvider;

  public TrackingModule_ProvidesFacebookWrapperFactory(
      TrackingModule module,
      Provider<FacebookWrapperImpl> facebookWrapperImplProvider) {
    this.module = module;
    this.facebookWrapperImplProvider = facebookWrapperImplProvider;
  }

  public static TrackingModule_ProvidesFacebookWrapperFactory create(
      TrackingModule module,
      Provider<FacebookWrapperImpl> facebookWrapperImplProvider) {
    return new TrackingModule_ProvidesFacebookWrapperFactory(module, facebookWrapperImplProvider);
  }

  /**
   * Entry point for callers that already hold a FacebookWrapperImpl. The module's return value is
   * null-checked, and a null becomes NullPointerException.
   */
  public static FacebookWrapper providesFacebookWrapper(
      TrackingModule module, FacebookWrapperImpl facebookWrapperImpl) {
    return Preconditions.checkNotNull(
        module.providesFacebookWrapper(facebookWrapperImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FacebookWrapper get() {
    // The impl is obtained first, then passed to the module. Any exception from the provider
    // surfaces here before the module is called.
    return providesFacebookWrapper(module, facebookWrapperImplProvider.get());
  }
}
