/*
 * Bridges the module's providesBrochureRepository to Dagger: the factory stores one KoinModule at
 * construction and get() calls that method anew for each request, caching nothing.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.content.domain.repository.BrochureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesBrochureRepositoryFactory
    implements Factory<BrochureRepository> {
  private final KoinModule module;

  public KoinModule_ProvidesBrochureRepositoryFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesBrochureRepositoryFactory create(KoinModule module) {
    return new KoinModule_ProvidesBrochureRepositoryFactory(module);
  }

  public static BrochureRepository providesBrochureRepository(KoinModule instance) {
    // checkNotNull throws a NullPointerException if the module returns null, since the binding
    // does not allow it.
    return Preconditions.checkNotNull(instance.providesBrochureRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BrochureRepository get() {
    return providesBrochureRepository(module);
  }
}
