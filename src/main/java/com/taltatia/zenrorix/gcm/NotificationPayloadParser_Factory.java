/*
 * Supplies NotificationPayloadParser instances: get and newInstance build a new parser on every
 * call, while create returns the one shared factory kept in a lazily loaded holder class.
 */
package com.taltatia.zenrorix.gcm;

import dagger.internal.Factory;

public final class NotificationPayloadParser_Factory implements Factory<NotificationPayloadParser> {
  @Override
  public NotificationPayloadParser get() {
    return newInstance();
  }

  public static NotificationPayloadParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationPayloadParser newInstance() {
    return new NotificationPayloadParser();
  }

  private static final class InstanceHolder {
    private static final NotificationPayloadParser_Factory INSTANCE = new NotificationPayloadParser_Factory();
  }
}
