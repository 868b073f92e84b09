/*
 * Fetches the in-app messages once and shares the parsed result with every caller. The constructor
 * only builds a lazy Single: the URL is assembled and the HTTP request made on the first
 * subscription. cache() then replays that outcome, whether success or error, to later subscribers.
 * hasBlockingMessages and hasFlashMessages map the same cached result to whether their list is
 * non-empty.
 */
package com.taltatia.common.installation.in_app_message;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.network.NetworkConnector;
import com.taltatia.common.network.UrlBuilderFactory;

import io.reactivex.Single;

/**
 * Manager performs a network request for the in-app messages, parses them and caches the result.
 */
@ApplicationScope
public class InAppMessagesManagerImpl implements InAppMessagesManager {

    private final Single<InAppMessages> messagesSingle;

    InAppMessagesManagerImpl(final NetworkConnector networkConnector, final UrlBuilderFactory urlBuilderFactory) {
        // Nothing is sent here. The callable runs on the thread or scheduler of the first
        // subscriber.
        messagesSingle = Single.fromCallable(() -> {
            String url = urlBuilderFactory.createBuilder("inAppMessages")
                    .appVersion()
                    .deviceType()
                    .deviceString()
                    .osVersion()
                    .location()
                    .packageId()
                    .buildUrl();

            return InAppMessagesParser.parseMessages(networkConnector.getHttpJson(url));
        }).cache();
    }

    @Override
    public Single<InAppMessages> getMessages() {
        return messagesSingle;
    }

    @Override
    public Single<Boolean> hasBlockingMessages() {
        return getMessages().map(inAppMessages -> !inAppMessages.getBlockingFlashMessages().isEmpty());
    }

    @Override
    public Single<Boolean> hasFlashMessages() {
        return getMessages().map(inAppMessages -> !inAppMessages.getNewsFlashMessages().isEmpty());
    }
}
