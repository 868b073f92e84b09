/*
 * Dagger factory that builds a new GroupCheckedItemsMapper on each get() call. It uses the Context
 * that its provider returns at that moment.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupCheckedItemsMapper_Factory implements Factory<GroupCheckedItemsMapper> {
  private final Provider<Context> contextProvider;

  public GroupCheckedItemsMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GroupCheckedItemsMapper get() {
    // The provider is asked again on every call, so the mapper receives whichever Context the
    // provider currently returns.
    return newInstance(contextProvider.get());
  }

  public static GroupCheckedItemsMapper_Factory create(Provider<Context> contextProvider) {
    return new GroupCheckedItemsMapper_Factory(contextProvider);
  }

  public static GroupCheckedItemsMapper newInstance(Context context) {
    return new GroupCheckedItemsMapper(context);
  }
}
