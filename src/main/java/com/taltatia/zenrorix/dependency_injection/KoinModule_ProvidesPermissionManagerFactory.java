/*
 * Turns KoinModule.providesPermissionManager into a Dagger Factory for PermissionManager, and adds
 * a static entry point for callers that already hold the module.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.security.permissions.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesPermissionManagerFactory implements Factory<PermissionManager> {
  private final KoinModule module;

  public KoinModule_ProvidesPermissionManagerFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesPermissionManagerFactory create(KoinModule module) {
    return new KoinModule_ProvidesPermissionManagerFactory(module);
  }

  public static PermissionManager providesPermissionManager(KoinModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesPermissionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionManager get() {
    // Delegates to the module on every request, with no caching in this class.
    return providesPermissionManager(module);
  }
}
