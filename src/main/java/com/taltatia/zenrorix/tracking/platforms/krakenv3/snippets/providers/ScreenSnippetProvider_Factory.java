package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers;

import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import i.d.d;

import k.a.a;

/**
 * Builds ScreenSnippetProvider from an injected ScreenTrackingManager source.
 */
public final class ScreenSnippetProvider_Factory implements d<ScreenSnippetProvider> {
    private final a<ScreenTrackingManager> screenTrackingManagerProvider;

    public ScreenSnippetProvider_Factory(a<ScreenTrackingManager> screenTrackingManagerProvider) {
        this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    }

    public static ScreenSnippetProvider_Factory create(a<ScreenTrackingManager> screenTrackingManagerProvider) {
        return new ScreenSnippetProvider_Factory(screenTrackingManagerProvider);
    }

    /**
     * Lets callers build the provider directly from an already resolved manager.
     */
    public static ScreenSnippetProvider newInstance(ScreenTrackingManager screenTrackingManager) {
        return new ScreenSnippetProvider(screenTrackingManager);
    }

    @Override
    public ScreenSnippetProvider get() {
        return newInstance(screenTrackingManagerProvider.get());
    }
}
