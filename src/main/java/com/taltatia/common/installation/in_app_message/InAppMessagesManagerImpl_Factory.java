/*
 * Lets Dagger build InAppMessagesManagerImpl from a NetworkConnector and a UrlBuilderFactory
 * supplied by providers. get() asks each provider for a value on every call and passes both to
 * newInstance, which calls the package-private constructor. Each built manager holds its own
 * cached request, so whether callers share one result depends on the scope the component applies.
 */
package com.taltatia.common.installation.in_app_message;

import com.taltatia.common.network.NetworkConnector;
import com.taltatia.common.network.UrlBuilderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is a factory to create {@link com.taltatia.common.installation.in_app_message.InAppMessagesManagerImpl}  objects
 */
public final class InAppMessagesManagerImpl_Factory implements Factory<InAppMessagesManagerImpl> {
    private final Provider<NetworkConnector> networkConnectorProvider;
    private final Provider<UrlBuilderFactory> urlBuilderFactoryProvider;

    public InAppMessagesManagerImpl_Factory(Provider<NetworkConnector> networkConnectorProvider, Provider<UrlBuilderFactory> urlBuilderFactoryProvider) {
        this.networkConnectorProvider = networkConnectorProvider;
        this.urlBuilderFactoryProvider = urlBuilderFactoryProvider;
    }

    @Override
    public InAppMessagesManagerImpl get() {
        return newInstance(networkConnectorProvider.get(), urlBuilderFactoryProvider.get());
    }

    /**
     * The second parameter's name differs from the field, but it fills urlBuilderFactoryProvider.
     */
    public static InAppMessagesManagerImpl_Factory create(Provider<NetworkConnector> networkConnectorProvider, Provider<UrlBuilderFactory> builderFactoryProvider) {
        return new InAppMessagesManagerImpl_Factory(networkConnectorProvider, builderFactoryProvider);
    }

    public static InAppMessagesManagerImpl newInstance(NetworkConnector networkConnector, UrlBuilderFactory urlBuilderFactory) {
        return new InAppMessagesManagerImpl(networkConnector, urlBuilderFactory);
    }
}
