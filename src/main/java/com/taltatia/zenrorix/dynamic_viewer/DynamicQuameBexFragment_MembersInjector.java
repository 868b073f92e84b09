/*
 * Fills the presenter, use-case and HTTP-client fields of a DynamicQuameBexFragment that has
 * already been constructed, following Dagger's MembersInjector contract. Three Providers are
 * captured at construction. Each injectMembers call asks every provider for a value and passes it
 * to a static setter that writes the fragment field directly. The static setters can also be
 * called on their own to set a single field without an injector.
 */
package com.taltatia.zenrorix.dynamic_viewer;

import com.taltatia.zenrorix.dynamic_viewer.usecase.GetPostBodyDataDynamicViewerUseCase;
import com.taltatia.network.client.UnauthenticatedOkHttpClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DynamicQuameBexFragment_MembersInjector
        implements MembersInjector<DynamicQuameBexFragment> {
    private final Provider<DynamicQuameBex.Presenter> presenterProvider;

    private final Provider<GetPostBodyDataDynamicViewerUseCase>
            getPostBodyDataDynamicViewerUseCaseProvider;

    private final Provider<UnauthenticatedOkHttpClient> httpClientProvider;

    public DynamicQuameBexFragment_MembersInjector(
            Provider<DynamicQuameBex.Presenter> presenterProvider,
            Provider<GetPostBodyDataDynamicViewerUseCase> getPostBodyDataDynamicViewerUseCaseProvider,
            Provider<UnauthenticatedOkHttpClient> httpClientProvider) {
        this.presenterProvider = presenterProvider;
        this.getPostBodyDataDynamicViewerUseCaseProvider =
                getPostBodyDataDynamicViewerUseCaseProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static MembersInjector<DynamicQuameBexFragment> create(
            Provider<DynamicQuameBex.Presenter> presenterProvider,
            Provider<GetPostBodyDataDynamicViewerUseCase> getPostBodyDataDynamicViewerUseCaseProvider,
            Provider<UnauthenticatedOkHttpClient> httpClientProvider) {
        return new DynamicQuameBexFragment_MembersInjector(
                presenterProvider, getPostBodyDataDynamicViewerUseCaseProvider, httpClientProvider);
    }

    /**
     * Each call invokes get() once on every provider in a fixed order: presenter, then use case,
     * then HTTP client. Any side effects of those providers run in that order. No value is
     * null-checked, so a null from a provider is stored as is.
     */
    @Override
    public void injectMembers(DynamicQuameBexFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectGetPostBodyDataDynamicViewerUseCase(
                instance, getPostBodyDataDynamicViewerUseCaseProvider.get());
        injectHttpClient(instance, httpClientProvider.get());
    }

    /**
     * The annotation string names the fragment field this method writes. If that field is renamed,
     * the string has to be changed to match.
     */
    @InjectedFieldSignature("com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexFragment.presenter")
    public static void injectPresenter(
            DynamicQuameBexFragment instance, DynamicQuameBex.Presenter presenter) {
        // The field is assigned directly, so it must stay visible to this class. Making it private
        // stops this class from compiling.
        instance.presenter = presenter;
    }

    @InjectedFieldSignature("com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexFragment.getPostBodyDataDynamicViewerUseCase")
    public static void injectGetPostBodyDataDynamicViewerUseCase(
            DynamicQuameBexFragment instance,
            GetPostBodyDataDynamicViewerUseCase getPostBodyDataDynamicViewerUseCase) {
        instance.getPostBodyDataDynamicViewerUseCase = getPostBodyDataDynamicViewerUseCase;
    }

    @InjectedFieldSignature("com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexFragment.httpClient")
    public static void injectHttpClient(
            DynamicQuameBexFragment instance, UnauthenticatedOkHttpClient httpClient) {
        instance.httpClient = httpClient;
    }
}
