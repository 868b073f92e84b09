package com.taltatia.common.installation.in_app_message;

import com.taltatia.common.network.NetworkConnector;
import com.taltatia.common.network.UrlBuilderFactory;

import i.d.d;

import k.a.a;

/**
 * This class is a factory to create {@link com.taltatia.common.installation.in_app_message.InAppMessagesManagerImpl}  objects
 */
public final class InAppMessagesManagerImpl_Factory implements d<InAppMessagesManagerImpl> {
    private final a<NetworkConnector> networkConnectorProvider;
    private final a<UrlBuilderFactory> urlBuilderFactoryProvider;

    public InAppMessagesManagerImpl_Factory(a<NetworkConnector> networkConnectorProvider, a<UrlBuilderFactory> urlBuilderFactoryProvider) {
        this.networkConnectorProvider = networkConnectorProvider;
        this.urlBuilderFactoryProvider = urlBuilderFactoryProvider;
    }

    @Override
    public InAppMessagesManagerImpl get() {
        return newInstance(networkConnectorProvider.get(), urlBuilderFactoryProvider.get());
    }

    /**
     * Static entry point, equivalent to calling the constructor with the same two providers.
     */
    public static InAppMessagesManagerImpl_Factory create(a<NetworkConnector> networkConnectorProvider, a<UrlBuilderFactory> builderFactoryProvider) {
        return new InAppMessagesManagerImpl_Factory(networkConnectorProvider, builderFactoryProvider);
    }

    public static InAppMessagesManagerImpl newInstance(NetworkConnector networkConnector, UrlBuilderFactory urlBuilderFactory) {
        return new InAppMessagesManagerImpl(networkConnector, urlBuilderFactory);
    }
}
