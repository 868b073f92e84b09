/*
 * Creates MediaInformationMapper instances, which take no dependencies. create always returns the
 * one shared factory, while get builds a new mapper on every call.
 */
package com.taltatia.zenrorix.themedlanding.domain.mapper;

import dagger.internal.Factory;

public final class MediaInformationMapper_Factory implements Factory<MediaInformationMapper> {
  @Override
  public MediaInformationMapper get() {
    return newInstance();
  }

  public static MediaInformationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaInformationMapper newInstance() {
    return new MediaInformationMapper();
  }

  /**
   * The holder class is initialised on the first read of INSTANCE, so the shared factory is
   * created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final MediaInformationMapper_Factory INSTANCE = new MediaInformationMapper_Factory();
  }
}
