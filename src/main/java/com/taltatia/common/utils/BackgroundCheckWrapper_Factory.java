/*
 * Creates BackgroundCheckWrapper objects that need no dependencies. create always returns the same
 * shared factory, while each get builds a new wrapper.
 */
package com.taltatia.common.utils;

import dagger.internal.Factory;

public final class BackgroundCheckWrapper_Factory implements Factory<BackgroundCheckWrapper> {
  private static final BackgroundCheckWrapper_Factory INSTANCE = new BackgroundCheckWrapper_Factory();

  public static BackgroundCheckWrapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public BackgroundCheckWrapper get() {  
    return newInstance();
  }

  public static BackgroundCheckWrapper newInstance() {
    return new BackgroundCheckWrapper();
  }
}
