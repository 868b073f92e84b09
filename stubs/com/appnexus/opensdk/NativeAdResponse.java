// Stand-in for the AppNexus SDK's native ad response (com.appnexus.opensdk, not served by Maven
// Central): the creative's image.
package com.appnexus.opensdk;

public class NativeAdResponse {
    private final String imageUrl;

    public NativeAdResponse(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
