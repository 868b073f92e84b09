/*
 * Holds the response of the view-tracking init call: the success flag, the click uuid, the close
 * action and three lists of extra tracking URLs, all exposed through plain getters.
 */
package com.taltatia.zenrorix.tracking.internal;

import java.util.List;

public class BrochureViewTrackingInfoResponse {

    private boolean success;
    private String brochureClickUuid;
    private BrochureCloseAction brochureCloseAction;

    /**
     * These lists are final and start as null, and the shown code never assigns them, so callers
     * must treat null as meaning no URLs.
     */
    private final List<String> additionalTrackingUrlOnEnter = null;
    private final List<String> additionalTrackingUrlOnExit = null;
    private final List<String> additionalTrackingUrlOnPageTurn = null;

    public List<String> getAdditionalTrackingUrlOnEnter() {
        return additionalTrackingUrlOnEnter;
    }

    public List<String> getAdditionalTrackingUrlOnExit() {
        return additionalTrackingUrlOnExit;
    }

    public List<String> getAdditionalTrackingUrlOnPageTurn() {
        return additionalTrackingUrlOnPageTurn;
    }

    public String getBrochureClickUuid() {
        return brochureClickUuid;
    }

    public BrochureCloseAction getBrochureCloseAction() {
        return brochureCloseAction;
    }

    public boolean getSuccess() {
        return success;
    }
}
