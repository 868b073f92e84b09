/*
 * Produces ShoppingListPreferencesImpl objects from an Android Context, a SchedulersProvider and a
 * JsonSerializer. get() reads the three providers in that order and forwards the results to
 * newInstance(), which calls the constructor. create() stores the providers in a new factory. The
 * Context is whatever the context provider supplies, so this factory does not decide which Android
 * context is used.
 */
package com.taltatia.zenrorix.repository.shoppinglist;

import android.content.Context;

import com.taltatia.data.serializer.json.JsonSerializer;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListPreferencesImpl_Factory implements Factory<ShoppingListPreferencesImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Although it is named schedulersProvider, this field holds a javax Provider that yields a
   * SchedulersProvider, and get() calls it to obtain the object passed on.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  public ShoppingListPreferencesImpl_Factory(Provider<Context> contextProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
  }

  @Override
  public ShoppingListPreferencesImpl get() {
    return newInstance(contextProvider.get(), schedulersProvider.get(), jsonSerializerProvider.get());
  }

  public static ShoppingListPreferencesImpl_Factory create(Provider<Context> contextProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    return new ShoppingListPreferencesImpl_Factory(contextProvider, schedulersProvider, jsonSerializerProvider);
  }

  public static ShoppingListPreferencesImpl newInstance(Context context,
      SchedulersProvider schedulersProvider, JsonSerializer jsonSerializer) {
    return new ShoppingListPreferencesImpl(context, schedulersProvider, jsonSerializer);
  }
}
