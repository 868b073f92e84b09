/*
 * Builds the TestSnippetProvider binding from an ExperimentsRepository: get() takes the repository
 * from its provider and hands it to TrackingModule.providesTestSnippetProvider, returning the
 * non-null result. Each get() asks for the repository and runs the module method again, so a new
 * snippet provider may come back per call unless scoping elsewhere prevents it.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.repository.experiments.ExperimentsRepository;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.TestSnippetProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesTestSnippetProviderFactory implements Factory<TestSnippetProvider> {
  private final TrackingModule module;

  /**
   * Source of the experiments repository, queried only when get() runs.
   */
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  public TrackingModule_ProvidesTestSnippetProviderFactory(TrackingModule module,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    this.module = module;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
  }

  @Override
  public TestSnippetProvider get() {
    // The repository is resolved before the module call; an exception while obtaining it
    // propagates out of get().
    return providesTestSnippetProvider(module, experimentsRepositoryProvider.get());
  }

  public static TrackingModule_ProvidesTestSnippetProviderFactory create(TrackingModule module,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    return new TrackingModule_ProvidesTestSnippetProviderFactory(module, experimentsRepositoryProvider);
  }

  public static TestSnippetProvider providesTestSnippetProvider(TrackingModule instance,
      ExperimentsRepository experimentsRepository) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesTestSnippetProvider(experimentsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
