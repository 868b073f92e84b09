/*
 * Supplies mappers: create() hands out one shared factory, while get() and newInstance() construct
 * a new mapper on every call.
 */
package com.taltatia.zenrorix.searchv2.domain.mapper;

import i.d.d;

public final class SearchSuggestionNetworkModelToGroupedSearchSuggestionMapper_Factory implements d<SearchSuggestionNetworkModelToGroupedSearchSuggestionMapper> {
  @Override
  public SearchSuggestionNetworkModelToGroupedSearchSuggestionMapper get() {
    return newInstance();
  }

  public static SearchSuggestionNetworkModelToGroupedSearchSuggestionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchSuggestionNetworkModelToGroupedSearchSuggestionMapper newInstance() {
    return new SearchSuggestionNetworkModelToGroupedSearchSuggestionMapper();
  }

  /**
   * The holder class is initialised on first use of INSTANCE, which the JVM does once and
   * thread-safely, so create() always returns the same factory.
   */
  private static final class InstanceHolder {
    private static final SearchSuggestionNetworkModelToGroupedSearchSuggestionMapper_Factory INSTANCE = new SearchSuggestionNetworkModelToGroupedSearchSuggestionMapper_Factory();
  }
}
