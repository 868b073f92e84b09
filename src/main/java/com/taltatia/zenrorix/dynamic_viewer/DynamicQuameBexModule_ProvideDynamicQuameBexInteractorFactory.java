/*
 * Bridges the concrete DynamicQuameBexInteractor to the DynamicQuameBex.Interactor binding. get()
 * pulls the concrete interactor from its Provider and hands it, together with the stored module
 * instance, to the module's provide method. The same module object is reused for every call, so
 * any state it holds is shared by every interactor it provides.
 */
package com.taltatia.zenrorix.dynamic_viewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes a DynamicQuameBexInteractor to the module and returns it as the Interactor
 * interface. That interface type is what DynamicQuameBexPresenter_Factory takes.
 */
public final class DynamicQuameBexModule_ProvideDynamicQuameBexInteractorFactory
        implements Factory<DynamicQuameBex.Interactor> {
    private final DynamicQuameBexModule module;

    private final Provider<DynamicQuameBexInteractor> interactorProvider;

    public DynamicQuameBexModule_ProvideDynamicQuameBexInteractorFactory(
            DynamicQuameBexModule module,
            Provider<DynamicQuameBexInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public DynamicQuameBex.Interactor get() {
        return provideDynamicQuameBexInteractor(module, interactorProvider.get());
    }

    public static DynamicQuameBexModule_ProvideDynamicQuameBexInteractorFactory create(
            DynamicQuameBexModule module,
            Provider<DynamicQuameBexInteractor> interactorProvider) {
        return new DynamicQuameBexModule_ProvideDynamicQuameBexInteractorFactory(
                module, interactorProvider);
    }

    /** Proxies {@link DynamicQuameBexModule#provideDynamicQuameBexInteractor}. */
    public static DynamicQuameBex.Interactor provideDynamicQuameBexInteractor(
            DynamicQuameBexModule instance, DynamicQuameBexInteractor interactor) {
        // Preconditions.checkNotNull throws a NullPointerException with the given message if the
        // module method returns null. A null interactor therefore fails here instead of reaching
        // any consumer of the interface.
        return Preconditions.checkNotNull(instance.provideDynamicQuameBexInteractor(interactor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
