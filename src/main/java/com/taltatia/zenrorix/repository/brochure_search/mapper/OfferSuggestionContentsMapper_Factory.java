/*
 * Supplies OfferSuggestionContentsMapper, which needs no dependencies, so one shared factory
 * serves every caller while get() builds a new mapper on each call.
 */
package com.taltatia.zenrorix.repository.brochure_search.mapper;

import dagger.internal.Factory;

public final class OfferSuggestionContentsMapper_Factory implements Factory<OfferSuggestionContentsMapper> {
  @Override
  public OfferSuggestionContentsMapper get() {
    return newInstance();
  }

  public static OfferSuggestionContentsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfferSuggestionContentsMapper newInstance() {
    return new OfferSuggestionContentsMapper();
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the shared factory is
   * made lazily and once.
   */
  private static final class InstanceHolder {
    private static final OfferSuggestionContentsMapper_Factory INSTANCE = new OfferSuggestionContentsMapper_Factory();
  }
}
