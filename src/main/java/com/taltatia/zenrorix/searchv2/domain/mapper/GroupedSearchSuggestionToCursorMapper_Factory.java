/*
 * Supplies GroupedSearchSuggestionToCursorMapper, which takes no dependencies. create returns one
 * shared factory, while get and newInstance build a new mapper on every call.
 */
package com.taltatia.zenrorix.searchv2.domain.mapper;

import dagger.internal.Factory;

public final class GroupedSearchSuggestionToCursorMapper_Factory implements Factory<GroupedSearchSuggestionToCursorMapper> {
  @Override
  public GroupedSearchSuggestionToCursorMapper get() {
    return newInstance();
  }

  public static GroupedSearchSuggestionToCursorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupedSearchSuggestionToCursorMapper newInstance() {
    return new GroupedSearchSuggestionToCursorMapper();
  }

  /**
   * Defers building the shared factory until create first touches this holder, relying on JVM
   * class initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final GroupedSearchSuggestionToCursorMapper_Factory INSTANCE = new GroupedSearchSuggestionToCursorMapper_Factory();
  }
}
