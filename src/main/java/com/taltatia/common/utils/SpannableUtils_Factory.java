/*
 * Supplies SpannableUtils objects. create returns one shared factory, and each get makes a new
 * SpannableUtils.
 */
package com.taltatia.common.utils;

import dagger.internal.Factory;

public final class SpannableUtils_Factory implements Factory<SpannableUtils> {
  private static final SpannableUtils_Factory INSTANCE = new SpannableUtils_Factory();

  public static SpannableUtils_Factory create() {
    return INSTANCE;
  }

  @Override
  public SpannableUtils get() {  
    return newInstance();
  }

  public static SpannableUtils newInstance() {
    return new SpannableUtils();
  }
}
