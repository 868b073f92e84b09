/*
 * Adds image policy query parameters to an image URL, using the screen density and the fullscreen
 * pixel width to size the image.
 */
package com.taltatia.zenrorix.api.images;

import android.net.Uri;

public final class ImageUrlMapperImpl extends ImageUrlMapper {

    private final int fullscreenWidth;

    public ImageUrlMapperImpl(boolean isTablet, ScreenDensity screenDensity, int fullscreenWidth) {
        super(isTablet, screenDensity);
        this.fullscreenWidth = fullscreenWidth;
    }

    public final int getFullscreenWidth() {
        return fullscreenWidth;
    }

    @Override
    public String map(String imageUrl, ImagePolicyGroup imagePolicyGroup) {
        final Uri uri = Uri.parse(imageUrl);
        final String parameters = imagePolicyGroup.getUrlParametersForDensity(getScreenDensity(), fullscreenWidth);
        if ((uri.getQueryParameterNames() != null) && uri.getQueryParameterNames().size() == 0) {
            return uri.getScheme() + "://" + uri.getHost() + uri.getEncodedPath() + "?" + parameters;
        }
        return uri.getScheme() + "://" + uri.getHost() + uri.getEncodedPath() + "?" + uri.getEncodedQuery() + "&" + parameters;
    }
}
