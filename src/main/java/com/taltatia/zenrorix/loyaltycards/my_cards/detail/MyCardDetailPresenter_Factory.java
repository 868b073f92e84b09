/*
 * Builds MyCardDetailPresenter instances for the dependency graph from three providers: a Context,
 * the detail interactor and the schedulers provider. Each get() call pulls a value from every
 * provider and hands them to newInstance, so whether presenters share dependencies depends on how
 * those providers are bound. The presenter constructor uses the Context only to read the screen
 * width.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.detail;

import android.content.Context;

import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCardDetailPresenter_Factory implements Factory<MyCardDetailPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<MyCardDetailContract.Interactor> interactorProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    public MyCardDetailPresenter_Factory(Provider<Context> contextProvider,
                                         Provider<MyCardDetailContract.Interactor> interactorProvider,
                                         Provider<SchedulersProvider> schedulersProvider) {
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public MyCardDetailPresenter get() {
        // Providers are read in constructor argument order: context, interactor, schedulers.
        return newInstance(contextProvider.get(), interactorProvider.get(), schedulersProvider.get());
    }

    /**
     * Static entry point that wraps the providers without resolving any of them yet.
     */
    public static MyCardDetailPresenter_Factory create(Provider<Context> contextProvider,
                                                       Provider<MyCardDetailContract.Interactor> interactorProvider,
                                                       Provider<SchedulersProvider> schedulersProvider) {
        return new MyCardDetailPresenter_Factory(contextProvider, interactorProvider, schedulersProvider);
    }

    public static MyCardDetailPresenter newInstance(Context context, MyCardDetailContract.Interactor interactor,
                                                    SchedulersProvider schedulersProvider) {
        return new MyCardDetailPresenter(context, interactor, schedulersProvider);
    }
}
