package com.taltatia.zenrorix.brochure_viewer.multipageview;

/**
 * Possible vertical positions are top, center, bottom.
 */
public enum PointPosition {
    /**
     * Ordinals follow this order, TOP first and BOTTOM last.
     */
    TOP, CENTER, BOTTOM
}
