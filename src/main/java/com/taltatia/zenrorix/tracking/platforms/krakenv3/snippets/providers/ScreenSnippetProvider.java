/*
 * Builds a ScreenSnippet from ScreenTrackingManager's current and previous screens on each
 * getSnippet call, so the snippet reflects the screen state at that moment.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ScreenSnippet;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManagerImplKt;

@ApplicationScope
public final class ScreenSnippetProvider implements SnippetProvider<ScreenSnippet> {
    private final ScreenTrackingManager screenTrackingManager;

    public ScreenSnippetProvider(ScreenTrackingManager screenTrackingManager) {
        this.screenTrackingManager = screenTrackingManager;
    }

    @Override
    public ScreenSnippet getSnippet() {
        String screenName = ScreenTrackingManagerImplKt.getScreenName(screenTrackingManager.getCurrentScreen());
        String previousScreenName = ScreenTrackingManagerImplKt.getScreenName(screenTrackingManager.getPreviousScreen());
        String screenId = ScreenTrackingManagerImplKt.getScreenId(screenTrackingManager.getCurrentScreen());
        // ScreenSnippet takes the name, the id and the previous name in that order, which differs
        // from the order they are read above.
        return new ScreenSnippet(screenName, screenId, previousScreenName);
    }
}
