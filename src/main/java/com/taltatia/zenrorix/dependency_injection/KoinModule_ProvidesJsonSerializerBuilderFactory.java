/*
 * Supplies JsonSerializerBuilder to Dagger by delegating to
 * KoinModule.providesJsonSerializerBuilder. The instance get() and the static helper share one
 * null check.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.data.serializer.json.JsonSerializerBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesJsonSerializerBuilderFactory implements Factory<JsonSerializerBuilder> {
  private final KoinModule module;

  public KoinModule_ProvidesJsonSerializerBuilderFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesJsonSerializerBuilderFactory create(KoinModule module) {
    return new KoinModule_ProvidesJsonSerializerBuilderFactory(module);
  }

  public static JsonSerializerBuilder providesJsonSerializerBuilder(KoinModule instance) {
    // If the module returns null, this throws a NullPointerException with this message, so no null
    // builder reaches a caller.
    return Preconditions.checkNotNull(instance.providesJsonSerializerBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JsonSerializerBuilder get() {
    // The factory keeps no builder, so each call asks the module again.
    return providesJsonSerializerBuilder(module);
  }
}
