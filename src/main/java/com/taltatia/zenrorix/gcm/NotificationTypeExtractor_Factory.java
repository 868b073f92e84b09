/*
 * Supplies NotificationTypeExtractor objects: each get or newInstance call builds a new extractor
 * with its own counters, and create returns the one factory kept in the holder class.
 */
package com.taltatia.zenrorix.gcm;

import dagger.internal.Factory;

public final class NotificationTypeExtractor_Factory implements Factory<NotificationTypeExtractor> {
  @Override
  public NotificationTypeExtractor get() {
    return newInstance();
  }

  public static NotificationTypeExtractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationTypeExtractor newInstance() {
    return new NotificationTypeExtractor();
  }

  private static final class InstanceHolder {
    private static final NotificationTypeExtractor_Factory INSTANCE = new NotificationTypeExtractor_Factory();
  }
}
