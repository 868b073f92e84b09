package com.taltatia.common.tracking;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.zenrorix.abtest.ExperimentsHistoryRepository;
import com.taltatia.zenrorix.abtest.ExperimentsHistoryRepositoryImpl;

import i.d.d;

import k.a.a;

/**
 * Supplies ExperimentsHistoryRepository by passing an ExperimentsHistoryRepositoryImpl from the
 * provider through the module method on each get().
 */
public final class TrackingModule_ProvidesExperimentsHistoryRepositoryFactory implements d<ExperimentsHistoryRepository> {
    private final TrackingModule module;
    private final a<ExperimentsHistoryRepositoryImpl> experimentsHistoryRepositoryImplProvider;
    public TrackingModule_ProvidesExperimentsHistoryRepositoryFactory(TrackingModule module, a<ExperimentsHistoryRepositoryImpl> experimentsHistoryRepositoryImplProvider) {
        this.module = module;
        this.experimentsHistoryRepositoryImplProvider = experimentsHistoryRepositoryImplProvider;
    }

    @Override
    public ExperimentsHistoryRepository get() {
        // Nothing is cached here. Whether callers share one repository depends entirely on the
        // provider given to the constructor.
        return providesExperimentsHistoryRepository(module, experimentsHistoryRepositoryImplProvider.get());
    }

    public static TrackingModule_ProvidesExperimentsHistoryRepositoryFactory create(TrackingModule module, a<ExperimentsHistoryRepositoryImpl> experimentsHistoryRepositoryImplProvider) {
        return new TrackingModule_ProvidesExperimentsHistoryRepositoryFactory(module, experimentsHistoryRepositoryImplProvider);
    }

    /**
     * This static form lets a caller pass an already built implementation without a provider, and
     * still goes through the module method.
     */
    public static ExperimentsHistoryRepository providesExperimentsHistoryRepository(TrackingModule instance, ExperimentsHistoryRepositoryImpl experimentsHistoryRepositoryImpl) {
        ExperimentsHistoryRepository repository = instance.providesExperimentsHistoryRepository(experimentsHistoryRepositoryImpl);
        MediaSessionCompat.a(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
