/*
 * Supplies the IOLSessionWrapper binding for Dagger by taking an IOLSessionWrapperImpl from its
 * provider and passing it through TrackingModule.providesIolSessionWrapper. Nothing is cached
 * here: each get() asks the provider again and calls the module method again, so whether callers
 * share one wrapper depends on that provider and on the module.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.tracking.platforms.agof.IOLSessionWrapper;
import com.taltatia.zenrorix.tracking.platforms.agof.IOLSessionWrapperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesIolSessionWrapperFactory implements Factory<IOLSessionWrapper> {
  private final TrackingModule module;

  private final Provider<IOLSessionWrapperImpl> iolSessionWrapperProvider;

  public TrackingModule_ProvidesIolSessionWrapperFactory(TrackingModule module,
      Provider<IOLSessionWrapperImpl> iolSessionWrapperProvider) {
    this.module = module;
    this.iolSessionWrapperProvider = iolSessionWrapperProvider;
  }

  @Override
  public IOLSessionWrapper get() {
    // The impl is resolved before the module method runs, so any exception thrown while building
    // it propagates out of get() unchanged.
    return providesIolSessionWrapper(module, iolSessionWrapperProvider.get());
  }

  public static TrackingModule_ProvidesIolSessionWrapperFactory create(TrackingModule module,
      Provider<IOLSessionWrapperImpl> iolSessionWrapperProvider) {
    return new TrackingModule_ProvidesIolSessionWrapperFactory(module, iolSessionWrapperProvider);
  }

  public static IOLSessionWrapper providesIolSessionWrapper(TrackingModule instance,
      IOLSessionWrapperImpl iolSessionWrapper) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNull(instance.providesIolSessionWrapper(iolSessionWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
