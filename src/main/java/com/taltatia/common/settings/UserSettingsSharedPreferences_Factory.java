/*
 * Supplies UserSettingsSharedPreferences to a Dagger graph: each get() pulls a Context from the
 * stored provider and builds a new instance backed by that context's default shared preferences,
 * so no instance is reused.
 */
package com.taltatia.common.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsSharedPreferences_Factory implements Factory<UserSettingsSharedPreferences> {
  private final Provider<Context> contextProvider;

  public UserSettingsSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSettingsSharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static UserSettingsSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new UserSettingsSharedPreferences_Factory(contextProvider);
  }

  public static UserSettingsSharedPreferences newInstance(Context context) {
    return new UserSettingsSharedPreferences(context);
  }
}
