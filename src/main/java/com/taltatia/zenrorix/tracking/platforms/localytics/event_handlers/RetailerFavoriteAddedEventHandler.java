/*
 * Forwards retailer favorites to Localytics as a "RetailerFavoriteAdded" event. shouldHandle
 * accepts only FAVORITE_ADDED events that are FavoriteAdded instances with favorite type RETAILER.
 * map copies the favorite's source id or query and its source into the attributes.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler;
import com.taltatia.zenrorix.favorites.data.FavoriteType;
import com.taltatia.zenrorix.tracking.events.FavoriteAdded;

import java.util.HashMap;
import java.util.Map;

public class RetailerFavoriteAddedEventHandler extends LocalyticsEventHandler {

    public RetailerFavoriteAddedEventHandler(LocalyticsWrapper localyticsWrapper) {
        super(localyticsWrapper);
    }

    @Override
    protected boolean shouldHandle(TrackingEvent event) {
        boolean result = false;
        // The instanceof check stops the cast below from throwing when an event reports
        // FAVORITE_ADDED but has another class.
        if (event.getType() == TrackingEventType.FAVORITE_ADDED && event instanceof FavoriteAdded) {
            FavoriteAdded favoriteAddedEvent = (FavoriteAdded) event;
            if (favoriteAddedEvent.getFavoriteType() == FavoriteType.RETAILER) {
                result = true;
            }
        }
        return result;
    }

    @Override
    protected LocalyticsEvent map(TrackingEvent event) {
        // The cast is unchecked, so map expects only events that passed shouldHandle and throws
        // ClassCastException for any other class.
        FavoriteAdded favoriteAddedEvent = (FavoriteAdded) event;

        Map<String, String> attributes = new HashMap<>();
        attributes.put("RetailerID", favoriteAddedEvent.getSourceIdOrQuery());
        attributes.put("Source", favoriteAddedEvent.getSource());

        return new LocalyticsEvent("RetailerFavoriteAdded", attributes);
    }

}
