/*
 * Binds AgofManager by handing an AgofManagerImpl from its provider to
 * TrackingModule.providesAgofManager. Nothing is built when the factory is created; the impl is
 * resolved only when get() runs.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesAgofManagerFactory
    implements Factory<AgofManager> {
  private final TrackingModule module;

  private final Provider<AgofManagerImpl> agofManagerProvider;

  public TrackingModule_ProvidesAgofManagerFactory(
      TrackingModule module,
      Provider<AgofManagerImpl> agofManagerProvider) {
    this.module = module;
    this.agofManagerProvider = agofManagerProvider;
  }

  public static TrackingModule_ProvidesAgofManagerFactory create(
      TrackingModule module,
      Provider<AgofManagerImpl> agofManagerProvider) {
    return new TrackingModule_ProvidesAgofManagerFactory(module, agofManagerProvider);
  }

  /**
   * Fails fast with NullPointerException if the module returns null, because this binding is not
   * declared nullable.
   */
  public static AgofManager providesAgofManager(TrackingModule module, AgofManagerImpl agofManager) {
    return Preconditions.checkNotNull(
        module.providesAgofManager(agofManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AgofManager get() {
    // The impl is fetched anew on every call, and the module method runs again each time.
    return providesAgofManager(module, agofManagerProvider.get());
  }
}
