/*
 * Base for tracking consumers that fold each incoming event into subclass state and, when ready,
 * POST a body to a configurable URL through HttpRequestTracker. accept ignores null, calls
 * aggregate for every other event, then asks shouldPost. Only when shouldPost is true is the URL
 * validated, the body sent and onPosted run.
 */
package com.taltatia.zenrorix.tracking.platforms.kraken;

import android.webkit.URLUtil;

import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.zenrorix.tracking.external.HttpRequestTracker;

import io.reactivex.functions.Consumer;

public abstract class AggregatedKrakenTrackingPostEventHandler implements Consumer<TrackingEvent> {
    private final HttpRequestTracker httpRequestTracker;

    public AggregatedKrakenTrackingPostEventHandler(HttpRequestTracker httpRequestTracker) {
        this.httpRequestTracker = httpRequestTracker;
    }

    protected abstract boolean shouldHandle(final TrackingEvent trackingEvent);

    protected abstract void aggregate(final TrackingEvent trackingEvent);

    protected abstract String getBody(final TrackingEvent trackingEvent);

    protected void onPosted() {
    }

    public String url;

    public final HttpRequestTracker getHttpRequestTracker() {
        return httpRequestTracker;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final boolean shouldPost(final TrackingEvent trackingEvent) {
        // The checks short-circuit left to right, so url is read only once shouldHandle returns
        // true, and it must be set by then. getBody is called here and again when posting, so it
        // should return the same text both times.
        return shouldHandle(trackingEvent) && !url.isEmpty() && !getBody(trackingEvent).isEmpty();
    }

    @Override
    public void accept(final TrackingEvent trackingEvent) {
        if (trackingEvent == null) {
            return;
        }

        aggregate(trackingEvent);

        if (shouldPost(trackingEvent)) {
            if (!URLUtil.isValidUrl(url)) {
                throw new IllegalArgumentException(url);
            }

            httpRequestTracker.post(url, getBody(trackingEvent));
            onPosted();
        }
    }
}
