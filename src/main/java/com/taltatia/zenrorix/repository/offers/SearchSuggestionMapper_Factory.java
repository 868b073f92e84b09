/*
 * Creates SearchSuggestionMapper objects, which take no constructor arguments, so the factory
 * holds no state. create() returns the single instance kept in InstanceHolder.
 */
package com.taltatia.zenrorix.repository.offers;

import dagger.internal.Factory;

public final class SearchSuggestionMapper_Factory implements Factory<SearchSuggestionMapper> {
  @Override
  public SearchSuggestionMapper get() {
    return newInstance();
  }

  public static SearchSuggestionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchSuggestionMapper newInstance() {
    // Returns a new mapper on every call, and nothing is cached.
    return new SearchSuggestionMapper();
  }

  private static final class InstanceHolder {
    private static final SearchSuggestionMapper_Factory INSTANCE = new SearchSuggestionMapper_Factory();
  }
}
