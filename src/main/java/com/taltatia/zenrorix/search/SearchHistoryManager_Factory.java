/*
 * Builds a SearchHistoryManager from a Context provider, drawing the context on each get call;
 * create wraps the provider and newInstance calls the constructor directly.
 */
package com.taltatia.zenrorix.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryManager_Factory implements Factory<SearchHistoryManager> {
  private final Provider<Context> contextProvider;

  public SearchHistoryManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchHistoryManager get() {
    // Each call constructs a new manager around the current context.
    return newInstance(contextProvider.get());
  }

  public static SearchHistoryManager_Factory create(Provider<Context> contextProvider) {
    return new SearchHistoryManager_Factory(contextProvider);
  }

  public static SearchHistoryManager newInstance(Context context) {
    return new SearchHistoryManager(context);
  }
}
