/*
 * Supplies TestSnippetProvider instances to Dagger, each built from an ExperimentsRepository taken
 * from the held provider.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers;

import com.taltatia.zenrorix.repository.experiments.ExperimentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestSnippetProvider_Factory implements Factory<TestSnippetProvider> {
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  public TestSnippetProvider_Factory(
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
  }

  @Override
  public TestSnippetProvider get() {
    // The repository is requested on every call and a new TestSnippetProvider wraps it; whether
    // callers see the same repository depends on the provider given to create.
    return newInstance(experimentsRepositoryProvider.get());
  }

  public static TestSnippetProvider_Factory create(
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    return new TestSnippetProvider_Factory(experimentsRepositoryProvider);
  }

  /**
   * Constructs directly from a resolved repository.
   */
  public static TestSnippetProvider newInstance(
      ExperimentsRepository experimentsRepository) {
    return new TestSnippetProvider(experimentsRepository);
  }
}
