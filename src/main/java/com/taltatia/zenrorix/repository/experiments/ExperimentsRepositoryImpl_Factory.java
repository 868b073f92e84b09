package com.taltatia.zenrorix.repository.experiments;

import com.taltatia.ab_test.AbTestManager;

import dagger.internal.Factory;

import k.a.a;

/**
 * Factory for ExperimentsRepositoryImpl. Each get() asks both fields for a value and constructs a
 * new repository, so no instance is reused here.
 */
public final class ExperimentsRepositoryImpl_Factory implements Factory<ExperimentsRepositoryImpl> {
  private final a<AbTestManager> abTestManagerProvider;

  private final a<ExperimentToExperimentNetworkModelMapper> experimentToExperimentNetworkModelMapperProvider;

  public ExperimentsRepositoryImpl_Factory(a<AbTestManager> abTestManagerProvider,
      a<ExperimentToExperimentNetworkModelMapper> experimentToExperimentNetworkModelMapperProvider) {
    this.abTestManagerProvider = abTestManagerProvider;
    this.experimentToExperimentNetworkModelMapperProvider = experimentToExperimentNetworkModelMapperProvider;
  }

  public static ExperimentsRepositoryImpl_Factory create(a<AbTestManager> abTestManagerProvider,
      a<ExperimentToExperimentNetworkModelMapper> experimentToExperimentNetworkModelMapperProvider) {
    return new ExperimentsRepositoryImpl_Factory(abTestManagerProvider, experimentToExperimentNetworkModelMapperProvider);
  }

  /**
   * Wires the repository directly from an AbTestManager and a mapper, bypassing the stored fields.
   */
  public static ExperimentsRepositoryImpl newInstance(AbTestManager abTestManager,
      ExperimentToExperimentNetworkModelMapper experimentToExperimentNetworkModelMapper) {
    return new ExperimentsRepositoryImpl(abTestManager, experimentToExperimentNetworkModelMapper);
  }

  @Override
  public ExperimentsRepositoryImpl get() {
    return newInstance(abTestManagerProvider.get(), experimentToExperimentNetworkModelMapperProvider.get());
  }
}
