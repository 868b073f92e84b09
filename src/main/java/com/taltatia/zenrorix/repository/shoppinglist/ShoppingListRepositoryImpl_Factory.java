/*
 * Builds ShoppingListRepositoryImpl from a Context and a ShoppingListPreferences, both fetched
 * from providers on each get(). The preferences provider is typed to the ShoppingListPreferences
 * type, so this factory does not fix which implementation the repository receives.
 */
package com.taltatia.zenrorix.repository.shoppinglist;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListRepositoryImpl_Factory implements Factory<ShoppingListRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ShoppingListPreferences> shoppingListPreferencesProvider;

  public ShoppingListRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ShoppingListPreferences> shoppingListPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.shoppingListPreferencesProvider = shoppingListPreferencesProvider;
  }

  @Override
  public ShoppingListRepositoryImpl get() {
    // The Context is resolved before the preferences, and each call yields a new repository
    // instance.
    return newInstance(contextProvider.get(), shoppingListPreferencesProvider.get());
  }

  public static ShoppingListRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ShoppingListPreferences> shoppingListPreferencesProvider) {
    return new ShoppingListRepositoryImpl_Factory(contextProvider, shoppingListPreferencesProvider);
  }

  public static ShoppingListRepositoryImpl newInstance(Context context,
      ShoppingListPreferences shoppingListPreferences) {
    return new ShoppingListRepositoryImpl(context, shoppingListPreferences);
  }
}
