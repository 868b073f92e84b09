/*
 * Supplies MyCardMapper to Dagger. The factory itself is one shared instance, held lazily in
 * InstanceHolder, while each get() builds a new MyCardMapper.
 */
package com.taltatia.zenrorix.loyaltycards;

import dagger.internal.Factory;

public final class MyCardMapper_Factory implements Factory<MyCardMapper> {
  @Override
  public MyCardMapper get() {
    return newInstance();
  }

  public static MyCardMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyCardMapper newInstance() {
    return new MyCardMapper();
  }

  private static final class InstanceHolder {
    private static final MyCardMapper_Factory INSTANCE = new MyCardMapper_Factory();
  }
}
