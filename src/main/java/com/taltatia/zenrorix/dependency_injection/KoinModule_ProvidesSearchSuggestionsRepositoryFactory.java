/*
 * Adapts KoinModule.providesSearchSuggestionsRepository to Factory<SearchSuggestionsRepository>,
 * so consumers obtain the repository via get() and never see null.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.suggestions.domain.repository.SearchSuggestionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no SearchSuggestionsRepository itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesSearchSuggestionsRepositoryFactory implements Factory<SearchSuggestionsRepository> {
  /**
   * Only state; captured once and read on each get().
   */
  private final KoinModule module;

  public KoinModule_ProvidesSearchSuggestionsRepositoryFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesSearchSuggestionsRepositoryFactory create(KoinModule module) {
    return new KoinModule_ProvidesSearchSuggestionsRepositoryFactory(module);
  }

  public static SearchSuggestionsRepository providesSearchSuggestionsRepository(KoinModule instance) {
    // A null from the module becomes NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.providesSearchSuggestionsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchSuggestionsRepository get() {
    // Routes through the static helper to keep one null rule.
    return providesSearchSuggestionsRepository(module);
  }
}
