/*
 * Factory for the experiments-history repository. get takes an implementation from the provider
 * and routes it through the static providesExperimentsHistoryRepository, which calls the module
 * method and rejects a null result. create and the constructor only store the module and the
 * provider, and nothing is resolved until get runs.
 */
package com.taltatia.common.tracking;

import dagger.internal.Preconditions;

import com.taltatia.zenrorix.abtest.ExperimentsHistoryRepository;
import com.taltatia.zenrorix.abtest.ExperimentsHistoryRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModule_ProvidesExperimentsHistoryRepositoryFactory implements Factory<ExperimentsHistoryRepository> {
    private final TrackingModule module;
    private final Provider<ExperimentsHistoryRepositoryImpl> experimentsHistoryRepositoryImplProvider;
    public TrackingModule_ProvidesExperimentsHistoryRepositoryFactory(TrackingModule module, Provider<ExperimentsHistoryRepositoryImpl> experimentsHistoryRepositoryImplProvider) {
        this.module = module;
        this.experimentsHistoryRepositoryImplProvider = experimentsHistoryRepositoryImplProvider;
    }

    @Override
    public ExperimentsHistoryRepository get() {
        // Each call asks the provider again, so this factory does no caching of its own.
        return providesExperimentsHistoryRepository(module, experimentsHistoryRepositoryImplProvider.get());
    }

    public static TrackingModule_ProvidesExperimentsHistoryRepositoryFactory create(TrackingModule module, Provider<ExperimentsHistoryRepositoryImpl> experimentsHistoryRepositoryImplProvider) {
        return new TrackingModule_ProvidesExperimentsHistoryRepositoryFactory(module, experimentsHistoryRepositoryImplProvider);
    }

    public static ExperimentsHistoryRepository providesExperimentsHistoryRepository(TrackingModule instance, ExperimentsHistoryRepositoryImpl experimentsHistoryRepositoryImpl) {
        ExperimentsHistoryRepository repository = instance.providesExperimentsHistoryRepository(experimentsHistoryRepositoryImpl);
        // A null from the module method throws a NullPointerException with this message instead of
        // injecting null.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
