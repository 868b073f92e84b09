/*
 * Provides ThirdPartyTrackingApi to Dagger by passing a ThirdPartyTrackingApiImpl from
 * implProvider into TrackingModule.providesThirdPartyApi. Each get() repeats the lookup and the
 * module call without caching.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.tracking.impressions.ThirdPartyTrackingApi;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyTrackingApiImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesThirdPartyApiFactory implements Factory<ThirdPartyTrackingApi> {
  private final TrackingModule module;

  /**
   * Kept as a Provider so the impl is built only when get() is called.
   */
  private final Provider<ThirdPartyTrackingApiImpl> implProvider;

  public TrackingModule_ProvidesThirdPartyApiFactory(TrackingModule module,
      Provider<ThirdPartyTrackingApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ThirdPartyTrackingApi get() {
    // The impl is obtained and forwarded as the module method's only argument.
    return providesThirdPartyApi(module, implProvider.get());
  }

  public static TrackingModule_ProvidesThirdPartyApiFactory create(TrackingModule module,
      Provider<ThirdPartyTrackingApiImpl> implProvider) {
    return new TrackingModule_ProvidesThirdPartyApiFactory(module, implProvider);
  }

  public static ThirdPartyTrackingApi providesThirdPartyApi(TrackingModule instance,
      ThirdPartyTrackingApiImpl impl) {
    // A null module result fails at once with a NullPointerException and this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providesThirdPartyApi(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
