/*
 * Gives fixed answers for this app flavor: the flavor name "taltatia", true for hasAdjust and
 * false for hasAgof.
 */
package com.taltatia.zenrorix.app_dependency_resolver;

import com.taltatia.common.FlavorFeatureResolver;

public class AppFlavorFeatureResolver implements FlavorFeatureResolver {

    @Override
    public String getFlavor() {
        return "taltatia";
    }

    @Override
    public boolean hasAdjust() {
        return true;
    }

    @Override
    public boolean hasAgof() {
        return false;
    }
}
