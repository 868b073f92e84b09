/*
 * Dagger factory for ImageLoaderAbTestSolution, which takes no dependencies. create returns one
 * shared factory held in a lazily loaded holder class. get builds a new solution object on every
 * call.
 */
package com.taltatia.zenrorix.images;

import dagger.internal.Factory;

public final class ImageLoaderAbTestSolution_Factory implements Factory<ImageLoaderAbTestSolution> {
  @Override
  public ImageLoaderAbTestSolution get() {
    return newInstance();
  }

  public static ImageLoaderAbTestSolution_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageLoaderAbTestSolution newInstance() {
    return new ImageLoaderAbTestSolution();
  }

  private static final class InstanceHolder {
    private static final ImageLoaderAbTestSolution_Factory INSTANCE = new ImageLoaderAbTestSolution_Factory();
  }
}
