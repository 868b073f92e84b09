/*
 * Exposes KoinModule.providesSetTemporaryUserLocationUseCase as a
 * Factory<SetTemporaryUserLocationUseCase> whose get() returns a non-null value or throws.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.location.domain.usecase.SetTemporaryUserLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no SetTemporaryUserLocationUseCase itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesSetTemporaryUserLocationUseCaseFactory implements Factory<SetTemporaryUserLocationUseCase> {
  private final KoinModule module;

  public KoinModule_ProvidesSetTemporaryUserLocationUseCaseFactory(KoinModule module) {
    this.module = module;
  }

  /**
   * Static counterpart of the constructor; each call wraps the module anew.
   */
  public static KoinModule_ProvidesSetTemporaryUserLocationUseCaseFactory create(KoinModule module) {
    return new KoinModule_ProvidesSetTemporaryUserLocationUseCaseFactory(module);
  }

  public static SetTemporaryUserLocationUseCase providesSetTemporaryUserLocationUseCase(KoinModule instance) {
    // Callable without an instance; a null from the module becomes NullPointerException with the
    // quoted message.
    return Preconditions.checkNotNull(instance.providesSetTemporaryUserLocationUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SetTemporaryUserLocationUseCase get() {
    // Delegation keeps static and instance access behind the same check.
    return providesSetTemporaryUserLocationUseCase(module);
  }
}
