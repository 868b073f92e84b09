package com.taltatia.zenrorix.brochure_viewer;

/**
 * Names two viewer activity actions: back press and aggregate overlays.
 */
public enum ViewerActivityAction {
    BACK_PRESS,
    AGGREGATE_OVERLAYS,
}
