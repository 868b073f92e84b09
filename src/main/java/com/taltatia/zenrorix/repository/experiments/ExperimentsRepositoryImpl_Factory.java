/*
 * Builds ExperimentsRepositoryImpl from the A/B test manager and the experiment-to-network-model
 * mapper. create stores the two providers, and each get() resolves both and passes them to
 * newInstance, which calls the constructor.
 */
package com.taltatia.zenrorix.repository.experiments;

import com.taltatia.ab_test.AbTestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentsRepositoryImpl_Factory implements Factory<ExperimentsRepositoryImpl> {
  private final Provider<AbTestManager> abTestManagerProvider;

  private final Provider<ExperimentToExperimentNetworkModelMapper> experimentToExperimentNetworkModelMapperProvider;

  public ExperimentsRepositoryImpl_Factory(Provider<AbTestManager> abTestManagerProvider,
      Provider<ExperimentToExperimentNetworkModelMapper> experimentToExperimentNetworkModelMapperProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
    this.experimentToExperimentNetworkModelMapperProvider = experimentToExperimentNetworkModelMapperProvider;
  }

  public static ExperimentsRepositoryImpl_Factory create(Provider<AbTestManager> abTestManagerProvider,
      Provider<ExperimentToExperimentNetworkModelMapper> experimentToExperimentNetworkModelMapperProvider) {
    return new ExperimentsRepositoryImpl_Factory(abTestManagerProvider, experimentToExperimentNetworkModelMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold both objects; it bypasses the
   * providers.
   */
  public static ExperimentsRepositoryImpl newInstance(AbTestManager abTestManager,
      ExperimentToExperimentNetworkModelMapper experimentToExperimentNetworkModelMapper) {
    return new ExperimentsRepositoryImpl(abTestManager, experimentToExperimentNetworkModelMapper);
  }

  @Override
  public ExperimentsRepositoryImpl get() {
    // Both providers are asked again on each get(), so two repositories built here share an
    // AbTestManager only if its provider returns the same object each time.
    return newInstance(abTestManagerProvider.get(), experimentToExperimentNetworkModelMapperProvider.get());
  }
}
