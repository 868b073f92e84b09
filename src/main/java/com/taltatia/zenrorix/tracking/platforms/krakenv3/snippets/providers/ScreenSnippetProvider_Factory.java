/*
 * Dagger factory for ScreenSnippetProvider. create wraps a provider of ScreenTrackingManager, and
 * get resolves that provider on every call and passes the result to newInstance, which calls the
 * constructor.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers;

import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenSnippetProvider_Factory implements Factory<ScreenSnippetProvider> {
    private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

    public ScreenSnippetProvider_Factory(Provider<ScreenTrackingManager> screenTrackingManagerProvider) {
        this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    }

    public static ScreenSnippetProvider_Factory create(Provider<ScreenTrackingManager> screenTrackingManagerProvider) {
        return new ScreenSnippetProvider_Factory(screenTrackingManagerProvider);
    }

    public static ScreenSnippetProvider newInstance(ScreenTrackingManager screenTrackingManager) {
        return new ScreenSnippetProvider(screenTrackingManager);
    }

    @Override
    public ScreenSnippetProvider get() {
        // Nothing is cached here: each call resolves the manager again and constructs a new
        // ScreenSnippetProvider.
        return newInstance(screenTrackingManagerProvider.get());
    }
}
