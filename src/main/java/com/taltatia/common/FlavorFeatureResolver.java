/*
 * Exposes a flavor string and two boolean feature checks.
 */
package com.taltatia.common;

public interface FlavorFeatureResolver {
    String getFlavor();

    boolean hasAgof();

    boolean hasAdjust();
}
