/*
 * Exposes DeeplinkingModule's provideDbcIntentGenerator method as a Factory for
 * DbcIntentGenerator. get takes an implementation from its provider and passes it through the
 * module method, which returns it unchanged as the interface type. The module instance is held for
 * the life of the factory and used on every call.
 */
package com.taltatia.zenrorix.deeplinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkingModule_ProvideDbcIntentGeneratorFactory implements Factory<DbcIntentGenerator> {
  private final DeeplinkingModule module;

  private final Provider<DbcIntentGeneratorImpl> dbcIntentGeneratorProvider;

  public DeeplinkingModule_ProvideDbcIntentGeneratorFactory(DeeplinkingModule module,
      Provider<DbcIntentGeneratorImpl> dbcIntentGeneratorProvider) {
    this.module = module;
    this.dbcIntentGeneratorProvider = dbcIntentGeneratorProvider;
  }

  @Override
  public DbcIntentGenerator get() {
    return provideDbcIntentGenerator(module, dbcIntentGeneratorProvider.get());
  }

  public static DeeplinkingModule_ProvideDbcIntentGeneratorFactory create(DeeplinkingModule module,
      Provider<DbcIntentGeneratorImpl> dbcIntentGeneratorProvider) {
    return new DeeplinkingModule_ProvideDbcIntentGeneratorFactory(module, dbcIntentGeneratorProvider);
  }

  public static DbcIntentGenerator provideDbcIntentGenerator(DeeplinkingModule instance,
      DbcIntentGeneratorImpl dbcIntentGeneratorImpl) {
    // Throws NullPointerException with this message if the module method returns null, because
    // that method is not marked Nullable. With the module shown, that happens only when the
    // implementation passed in is itself null.
    return Preconditions.checkNotNull(instance.provideDbcIntentGenerator(dbcIntentGeneratorImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
