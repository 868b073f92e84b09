/*
 * Supplies dependency-free TrackingSnippetProvider objects through one lazily created, shared
 * factory.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers;

import dagger.internal.Factory;

public final class TrackingSnippetProvider_Factory implements Factory<TrackingSnippetProvider> {
  @Override
  public TrackingSnippetProvider get() {
    return newInstance();
  }

  public static TrackingSnippetProvider_Factory create() {
    // Returns the single factory held by InstanceHolder, which the JVM initializes on first
    // access; each get() on it still constructs a new TrackingSnippetProvider.
    return InstanceHolder.INSTANCE;
  }

  public static TrackingSnippetProvider newInstance() {
    return new TrackingSnippetProvider();
  }

  private static final class InstanceHolder {
    private static final TrackingSnippetProvider_Factory INSTANCE = new TrackingSnippetProvider_Factory();
  }
}
