/*
 * Supplies a new OpeningHoursFormatter on every get(), through one stateless factory that create()
 * shares.
 */
package com.taltatia.zenrorix.storefinder;

import dagger.internal.Factory;

public final class OpeningHoursFormatter_Factory implements Factory<OpeningHoursFormatter> {
  @Override
  public OpeningHoursFormatter get() {
    return newInstance();
  }

  public static OpeningHoursFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpeningHoursFormatter newInstance() {
    return new OpeningHoursFormatter();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, thread-safely, when create() first loads this
   * class.
   */
  private static final class InstanceHolder {
    private static final OpeningHoursFormatter_Factory INSTANCE = new OpeningHoursFormatter_Factory();
  }
}
