/*
 * Creates PublisherIdToPublisherLogoUrlMapper from an Android Context, which is taken from the
 * provider on each get() and passed straight to the constructor through newInstance.
 */
package com.taltatia.zenrorix.repository.brochures;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublisherIdToPublisherLogoUrlMapper_Factory implements Factory<PublisherIdToPublisherLogoUrlMapper> {
  /**
   * The Context binding decides which Context arrives, application or another; this factory keeps
   * only the provider and holds no Context itself.
   */
  private final Provider<Context> contextProvider;

  public PublisherIdToPublisherLogoUrlMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PublisherIdToPublisherLogoUrlMapper_Factory create(Provider<Context> contextProvider) {
    return new PublisherIdToPublisherLogoUrlMapper_Factory(contextProvider);
  }

  public static PublisherIdToPublisherLogoUrlMapper newInstance(Context context) {
    return new PublisherIdToPublisherLogoUrlMapper(context);
  }

  @Override
  public PublisherIdToPublisherLogoUrlMapper get() {
    return newInstance(contextProvider.get());
  }
}
