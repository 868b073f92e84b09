/*
 * Builds the application-scoped ImageUrlMapper from the device's display metrics. The density
 * bucket and pixel width come from the Context's resources, and the tablet flag is the inverse of
 * DeviceUtils.isSmartphone().
 */
package com.taltatia.zenrorix.api.images;

import android.content.Context;
import android.content.res.Resources;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.util.DeviceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ImagesApiModule {

    @ApplicationScope
    public final ImageUrlMapper providesImageUrlMapper(Context context,
                                                 DeviceUtils deviceUtils) {
        boolean isTablet = !deviceUtils.isSmartphone();
        ScreenDensity.Companion density = ScreenDensity.Companion;
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // A densityDpi between buckets is mapped by fromDpi; widthPixels becomes the width used
        // for policies whose fixed width is 0.
        ScreenDensity screenDensity = density.fromDpi(resources.getDisplayMetrics().densityDpi);
        int fullscreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return new ImageUrlMapperImpl(isTablet, screenDensity, fullscreenWidth);
    }
}
