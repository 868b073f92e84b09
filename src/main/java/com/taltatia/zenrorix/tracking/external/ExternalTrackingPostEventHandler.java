package com.taltatia.zenrorix.tracking.external;

import android.webkit.URLUtil;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.events.TrackingEvent;

import io.reactivex.functions.Consumer;

/**
 * Base for tracking events that are sent as a JSON POST. Subclasses decide which events qualify
 * and supply the target URL and the body.
 */
public abstract class ExternalTrackingPostEventHandler implements Consumer<TrackingEvent> {

    private final HttpRequestTracker httpRequestTracker;


    public ExternalTrackingPostEventHandler(HttpRequestTracker httpRequestTracker) {
        this.httpRequestTracker = httpRequestTracker;
    }

    @Override
    public void accept(TrackingEvent reportEvent) {
        if (shouldHandle(reportEvent)) {
            String url = getUrl(reportEvent);
            String body = getBody(reportEvent);
            // A null or empty url or body skips the event silently: nothing is posted and no error
            // is raised.
            if (url != null && !url.isEmpty() && body != null && !body.isEmpty()) {
                // A malformed URL is logged and thrown to whoever calls accept(). HTTP failures,
                // by contrast, are swallowed inside post().
                if (!URLUtil.isValidUrl(url)) {
                    Hipster.e("Invalid url: %s", url);
                    throw new IllegalArgumentException(url);
                }
                httpRequestTracker.post(url, body);
            }
        }
    }

    /**
     * Defines whether the handler should handle the given reportEvent or not.
     *
     * @param reportEvent an incoming reportEvent object
     * @return true if the object should be handled, false -- otherwise
     */
    protected abstract boolean shouldHandle(TrackingEvent reportEvent);

    /**
     * Returns an external tracking url for handling.
     *
     * @param reportEvent an incoming reportEvent object
     * @return external tracking url
     */
    protected abstract String getUrl(TrackingEvent reportEvent);

    protected abstract String getBody(TrackingEvent reportEvent);
}
