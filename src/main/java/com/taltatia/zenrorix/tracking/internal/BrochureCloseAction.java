/*
 * Wraps the close-action url that initTrackView reads from the response.
 */
package com.taltatia.zenrorix.tracking.internal;

public class BrochureCloseAction {
    private String url;

    public String getUrl() {
        return url;
    }
}
