/*
 * Supplies PortalApi from KoinModule.providesPortalApi through Dagger's Factory interface.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.portal.data.PortalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesPortalApiFactory implements Factory<PortalApi> {
  private final KoinModule module;

  public KoinModule_ProvidesPortalApiFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesPortalApiFactory create(KoinModule module) {
    return new KoinModule_ProvidesPortalApiFactory(module);
  }

  public static PortalApi providesPortalApi(KoinModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPortalApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PortalApi get() {
    // The factory keeps no PortalApi, so each call asks the module again.
    return providesPortalApi(module);
  }
}
