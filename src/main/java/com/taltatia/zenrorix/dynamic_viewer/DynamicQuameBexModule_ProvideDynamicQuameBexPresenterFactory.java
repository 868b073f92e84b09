/*
 * Exposes a DynamicQuameBexPresenter through the DynamicQuameBex.Presenter interface by passing it
 * through the module's provideDynamicQuameBexPresenter method. The fragment's members injector
 * receives its presenter as that interface type. The factory keeps one module instance and one
 * Provider, and get() resolves the provider on each call before calling the module.
 */
package com.taltatia.zenrorix.dynamic_viewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicQuameBexModule_ProvideDynamicQuameBexPresenterFactory
        implements Factory<DynamicQuameBex.Presenter> {
    private final DynamicQuameBexModule module;

    private final Provider<DynamicQuameBexPresenter> presenterProvider;

    public DynamicQuameBexModule_ProvideDynamicQuameBexPresenterFactory(
            DynamicQuameBexModule module,
            Provider<DynamicQuameBexPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public DynamicQuameBex.Presenter get() {
        return provideDynamicQuameBexPresenter(module, presenterProvider.get());
    }

    public static DynamicQuameBexModule_ProvideDynamicQuameBexPresenterFactory create(
            DynamicQuameBexModule module,
            Provider<DynamicQuameBexPresenter> presenterProvider) {
        return new DynamicQuameBexModule_ProvideDynamicQuameBexPresenterFactory(
                module, presenterProvider);
    }

    /** Proxies {@link DynamicQuameBexModule#provideDynamicQuameBexPresenter}. */
    public static DynamicQuameBex.Presenter provideDynamicQuameBexPresenter(
            DynamicQuameBexModule instance, DynamicQuameBexPresenter presenter) {
        // If the module method returns null, a NullPointerException with the quoted message is
        // raised here. A presenter obtained through this factory is therefore never null.
        return Preconditions.checkNotNull(instance.provideDynamicQuameBexPresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
