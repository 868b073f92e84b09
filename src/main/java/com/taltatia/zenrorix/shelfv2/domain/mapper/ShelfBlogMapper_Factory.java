/*
 * Factory for the dependency-free ShelfBlogMapper. create always returns one shared factory held
 * in InstanceHolder, while get builds a new mapper on every call.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper;

import dagger.internal.Factory;

public final class ShelfBlogMapper_Factory implements Factory<ShelfBlogMapper> {
  @Override
  public ShelfBlogMapper get() {
    return newInstance();
  }

  public static ShelfBlogMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShelfBlogMapper newInstance() {
    return new ShelfBlogMapper();
  }

  private static final class InstanceHolder {
    private static final ShelfBlogMapper_Factory INSTANCE = new ShelfBlogMapper_Factory();
  }
}
