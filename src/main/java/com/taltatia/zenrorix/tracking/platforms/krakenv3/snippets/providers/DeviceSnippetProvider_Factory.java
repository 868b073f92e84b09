/*
 * Supplies dependency-free DeviceSnippetProvider objects through one shared factory.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers;

import dagger.internal.Factory;

public final class DeviceSnippetProvider_Factory implements Factory<DeviceSnippetProvider> {
  @Override
  public DeviceSnippetProvider get() {
    return newInstance();
  }

  public static DeviceSnippetProvider_Factory create() {
    // All callers share one factory, created when the JVM first initializes InstanceHolder; get()
    // still builds a new provider per call.
    return InstanceHolder.INSTANCE;
  }

  public static DeviceSnippetProvider newInstance() {
    return new DeviceSnippetProvider();
  }

  private static final class InstanceHolder {
    private static final DeviceSnippetProvider_Factory INSTANCE = new DeviceSnippetProvider_Factory();
  }
}
