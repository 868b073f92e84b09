/*
 * Exposes KoinModule.providesGlobalAccountRepository as a Dagger Factory for
 * GlobalAccountRepository. The static helper lets callers that already hold a module skip creating
 * a factory.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.global_account.domain.repository.GlobalAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesGlobalAccountRepositoryFactory implements Factory<GlobalAccountRepository> {
  private final KoinModule module;

  public KoinModule_ProvidesGlobalAccountRepositoryFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesGlobalAccountRepositoryFactory create(KoinModule module) {
    return new KoinModule_ProvidesGlobalAccountRepositoryFactory(module);
  }

  public static GlobalAccountRepository providesGlobalAccountRepository(KoinModule instance) {
    // checkNotNull rejects a null repository from the module with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(instance.providesGlobalAccountRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GlobalAccountRepository get() {
    // Delegates on every call; any reuse of one repository instance depends on KoinModule, not on
    // this class.
    return providesGlobalAccountRepository(module);
  }
}
