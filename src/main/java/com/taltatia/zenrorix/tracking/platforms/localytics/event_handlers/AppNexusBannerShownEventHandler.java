package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.AggregatedLocalyticsEventHandler;
import com.taltatia.zenrorix.tracking.SystemWrapper;

import java.util.Collections;

/**
 * Special event handler which doesn't map only on one event.
 * It tags the AppNexus Banner event only while the banner is loaded and the shelf is shown
 * and scrolled to the top.
 * <p>
 * So only send AppNexus Banner after a certain delay time
 */
public class AppNexusBannerShownEventHandler extends AggregatedLocalyticsEventHandler {

    private static final long EVENT_TAG_MINIMUM_TIME_MILLIS = 3000L;

    private boolean shelfShown;
    /**
     * Starts true so a banner shown before any scroll event counts as being at the top.
     */
    private boolean scrolledToTop = true;
    private boolean bannerLoaded;
    private final SystemWrapper systemWrapper;

    /**
     * Zero means never tagged, so the first qualifying event always passes the time gap check.
     */
    private long lastTagTime = 0;

    public AppNexusBannerShownEventHandler(LocalyticsWrapper localyticsWrapper, SystemWrapper systemWrapper) {
        super(localyticsWrapper);
        this.systemWrapper = systemWrapper;
    }

    @Override
    protected void aggregate(TrackingEvent trackingEvent) {
        // Track banner and shelf state
        if (trackingEvent.getType() == TrackingEventType.APPNEXUS_BANNER_LOADED) {
            bannerLoaded = true;
        } else if (trackingEvent.getType() == TrackingEventType.APPNEXUS_BANNER_LEAVE) {
            bannerLoaded = false;
        } else if (trackingEvent.getType() == TrackingEventType.SHELF_SHOWN) {
            shelfShown = true;
        } else if (trackingEvent.getType() == TrackingEventType.SHELF_SCROLLED_TO_TOP) {
            scrolledToTop = true;
        } else if (trackingEvent.getType() == TrackingEventType.SHELF_SCROLLED_AWAY_FROM_TOP) {
            scrolledToTop = false;
        }
    }

    @Override
    protected LocalyticsEvent map() {
        return new LocalyticsEvent("OfferBannerView", Collections.emptyMap());
    }

    @Override
    protected void onTagged(TrackingEvent trackingEvent) {
        // Save the time, when the event was tagged
        lastTagTime = systemWrapper.currentTimeMillis();
    }

    @Override
    protected boolean shouldComplete(TrackingEvent trackingEvent) {
        // Only banner loaded, banner leave and shelf shown events can complete; scroll events
        // change state but never tag by themselves. More than 3000 ms must pass since the last
        // tag, e.g. tagged at 10000 blocks until time 13001.
        return (trackingEvent.getType() == TrackingEventType.APPNEXUS_BANNER_LOADED
                || trackingEvent.getType() == TrackingEventType.APPNEXUS_BANNER_LEAVE
                || trackingEvent.getType() == TrackingEventType.SHELF_SHOWN)
                && bannerLoaded && scrolledToTop && shelfShown
                && (systemWrapper.currentTimeMillis() - lastTagTime) > EVENT_TAG_MINIMUM_TIME_MILLIS;
    }
}
