/*
 * Supplies FileUtil objects for Dagger, building a new one from the provider's Context on each
 * get. create wraps a provider, and newInstance builds directly from a Context.
 */
package com.taltatia.common.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUtil_Factory implements Factory<FileUtil> {
  private final Provider<Context> contextProvider;

  public FileUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtil get() {  
    return newInstance(contextProvider.get());
  }

  public static FileUtil_Factory create(Provider<Context> contextProvider) {
    return new FileUtil_Factory(contextProvider);
  }

  /** Proxies {@link FileUtil#FileUtil} */
  public static FileUtil newInstance(Context context) { 
    return new FileUtil(context);
  }
}
