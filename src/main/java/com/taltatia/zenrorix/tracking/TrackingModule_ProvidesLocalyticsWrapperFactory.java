/*
 * Gives Dagger a LocalyticsWrapper by taking a LocalyticsWrapperImpl from
 * localyticsWrapperProvider and routing it through TrackingModule.providesLocalyticsWrapper. Each
 * get() repeats the provider lookup and the module call, so instance sharing depends on those
 * collaborators rather than on this factory.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesLocalyticsWrapperFactory implements Factory<LocalyticsWrapper> {
  private final TrackingModule module;

  /**
   * Kept as a Provider so the wrapper impl is built only when get() is called, not when the
   * factory is created.
   */
  private final Provider<LocalyticsWrapperImpl> localyticsWrapperProvider;

  public TrackingModule_ProvidesLocalyticsWrapperFactory(TrackingModule module,
      Provider<LocalyticsWrapperImpl> localyticsWrapperProvider) {
    this.module = module;
    this.localyticsWrapperProvider = localyticsWrapperProvider;
  }

  @Override
  public LocalyticsWrapper get() {
    // The impl lookup happens on every call before the module method is invoked.
    return providesLocalyticsWrapper(module, localyticsWrapperProvider.get());
  }

  public static TrackingModule_ProvidesLocalyticsWrapperFactory create(TrackingModule module,
      Provider<LocalyticsWrapperImpl> localyticsWrapperProvider) {
    return new TrackingModule_ProvidesLocalyticsWrapperFactory(module, localyticsWrapperProvider);
  }

  public static LocalyticsWrapper providesLocalyticsWrapper(TrackingModule instance,
      LocalyticsWrapperImpl localyticsWrapper) {
    // checkNotNull makes a null from the module fail at once with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(instance.providesLocalyticsWrapper(localyticsWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
