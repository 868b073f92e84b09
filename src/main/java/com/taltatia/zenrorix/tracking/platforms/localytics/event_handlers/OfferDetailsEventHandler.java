/*
 * Builds one SIODetailsView Localytics event per offer visit by collecting state across several
 * tracking events. A BrochureViewStart supplies the publisher name, and a BrochureOfferEnter
 * supplies the offer's fields and starts the view timer. A BROCHURE_OFFER_EXIT completes the
 * visit; map then reports the elapsed time and onTagged clears the timer. All state lives in the
 * handler's fields, so one instance tracks one offer visit at a time.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.AggregatedLocalyticsEventHandler;
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferEnter;
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class OfferDetailsEventHandler extends AggregatedLocalyticsEventHandler {
    private static final String EVENT_NAME = "SIODetailsView";
    private static final String ATTRIBUTE_BROCHURE_ID = "BrochureId";
    private static final String ATTRIBUTE_OFFER_ID = "OfferId";
    private static final String ATTRIBUTE_PAGE = "Page";
    private static final String ATTRIBUTE_PRODUCT_NAME = "ProductName";
    private static final String ATTRIBUTE_PUBLISHER_ID = "PublisherId";
    private static final String ATTRIBUTE_PUBLISHER_NAME = "PublisherName";
    private static final String ATTRIBUTE_REFERRER = "Referrer";
    private static final String ATTRIBUTE_SOURCE = "Source";
    private static final String ATTRIBUTE_VIEW_DURATION = "ViewDuration";

    private String brochureId;
    private String offerId;
    private String page;
    private String productName;
    private String publisherId;
    private String publisherName;
    private String referrer;
    private String source;
    /**
     * Wall-clock time of the last offer enter, in milliseconds. Zero means no enter is pending,
     * which shouldComplete relies on.
     */
    private long enterTime;

    public OfferDetailsEventHandler(final LocalyticsWrapper localytics) {
        super(localytics);
    }

    @Override
    protected void aggregate(final TrackingEvent trackingEvent) {
        // Both the type and the class are checked, so an event with a matching type but a
        // different class leaves the state unchanged.
        if (trackingEvent.getType() == TrackingEventType.BROCHURE_VIEW_START && trackingEvent instanceof BrochureViewStart) {
            publisherName = ((BrochureViewStart) trackingEvent).getPublisherName();
        } else if (trackingEvent.getType() == TrackingEventType.BROCHURE_OFFER_ENTER &&
                trackingEvent instanceof BrochureOfferEnter) {
            final BrochureOfferEnter enter = (BrochureOfferEnter) trackingEvent;
            brochureId = String.valueOf(enter.getBrochureId());
            offerId = enter.getOfferId();
            // The page from the event is shifted by one before it is reported; for example, a
            // getPage() of 0 becomes the attribute "1".
            page = String.valueOf(enter.getPage() + 1);
            productName = enter.getName();
            publisherId = String.valueOf(enter.getPublisherId());
            referrer = enter.getReferrer();
            source = enter.getSource();
            // Each enter overwrites every offer field and restarts the timer, so a second enter
            // with no exit in between discards the earlier visit.
            enterTime = System.currentTimeMillis();
            // The publisher name from the last BROCHURE_VIEW_START is kept. It is blank if no
            // BROCHURE_VIEW_START has arrived yet.
            if (publisherName == null) {
                publisherName = "";
            }
        }
    }

    @Override
    protected LocalyticsEvent map() {
        // ViewDuration is measured when map runs; for example, an enterTime of 10000 and a current
        // time of 12500 give "2500". A null referrer is reported as "Organic".
        final Map<String, String> attributes = MapsKt.mapOf(
                new Pair<>(ATTRIBUTE_BROCHURE_ID, brochureId),
                new Pair<>(ATTRIBUTE_OFFER_ID, offerId),
                new Pair<>(ATTRIBUTE_PAGE, page),
                new Pair<>(ATTRIBUTE_PRODUCT_NAME, productName),
                new Pair<>(ATTRIBUTE_PUBLISHER_ID, publisherId),
                new Pair<>(ATTRIBUTE_PUBLISHER_NAME, publisherName),
                new Pair<>(ATTRIBUTE_REFERRER, referrer == null ? "Organic" : referrer),
                new Pair<>(ATTRIBUTE_SOURCE, source),
                new Pair<>(ATTRIBUTE_VIEW_DURATION, String.valueOf(System.currentTimeMillis() - enterTime)));
        return new LocalyticsEvent(EVENT_NAME, attributes);
    }

    @Override
    protected void onTagged(final TrackingEvent trackingEvent) {
        // Only the timer is reset. The other fields keep their values until the next enter, but
        // without a new enter shouldComplete stays false.
        enterTime = 0L;
    }

    @Override
    protected boolean shouldComplete(final TrackingEvent trackingEvent) {
        // A second exit after tagging, or an exit with no enter before it, is ignored because
        // enterTime is still zero.
        return trackingEvent.getType() == TrackingEventType.BROCHURE_OFFER_EXIT && enterTime > 0L;
    }
}
