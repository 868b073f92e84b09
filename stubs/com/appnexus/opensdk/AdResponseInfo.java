// Stand-in for the AppNexus SDK's response info (com.appnexus.opensdk, not served by Maven Central):
// which creative filled a request.
package com.appnexus.opensdk;

public class AdResponseInfo {
    private final String creativeId;

    public AdResponseInfo(String creativeId) {
        this.creativeId = creativeId;
    }

    public String getCreativeId() {
        return creativeId;
    }
}
