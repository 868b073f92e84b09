/*
 * Names seven brochure view interactions, each tied to a fixed string that getEventValue returns;
 * for example, PAGE_TURN gives "statPageTurn".
 */
package com.taltatia.zenrorix.tracking.platforms.viewtracking;

public enum ViewTrackingEvent {
    ENTER_VIEW("statEnterView"),
    PAGE_TURN("statPageTurn"),
    ZOOM_IN("statZoomIn"),
    ZOOM_OUT("statZoomOut"),
    EXIT_VIEW("statExitView"),
    PRODUCT_CLICK("statProductClick"),
    PRODUCT_CLICK_OUT("statProductClickOut");

    ViewTrackingEvent(String eventValue) {
        mEventValue = eventValue;
    }

    private final String mEventValue;

    public final String getEventValue() {
        return mEventValue;
    }
}
