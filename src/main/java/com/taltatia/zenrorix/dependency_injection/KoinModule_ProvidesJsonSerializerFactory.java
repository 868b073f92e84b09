/*
 * Provides JsonSerializer through KoinModule.providesJsonSerializer, wrapped as a Dagger Factory.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.data.serializer.json.JsonSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesJsonSerializerFactory implements Factory<JsonSerializer> {
  private final KoinModule module;

  public KoinModule_ProvidesJsonSerializerFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesJsonSerializerFactory create(KoinModule module) {
    return new KoinModule_ProvidesJsonSerializerFactory(module);
  }

  public static JsonSerializer providesJsonSerializer(KoinModule instance) {
    // checkNotNull turns a null serializer from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesJsonSerializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JsonSerializer get() {
    // Each request goes back to the module; nothing is stored here.
    return providesJsonSerializer(module);
  }
}
