/*
 * Records a change of shelf sorting: run picks the tracking event for the chosen ShelfSorting,
 * stores that sorting's id in the app preferences and then sends the event to the notifier.
 * Because the preference is written first, the new sorting stays saved even if sending the event
 * throws.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfSorting;
import com.taltatia.zenrorix.tracking.events.SortShelfByNearbyClicked;
import com.taltatia.zenrorix.tracking.events.SortShelfByNewClicked;
import com.taltatia.zenrorix.tracking.events.SortShelfByPopularClicked;
import com.taltatia.settings.AppSettings;

import kotlin.jvm.internal.Intrinsics;

public final class TrackChangeShelfSortingUseCase {

    private final TrackingEventNotifier trackingEventNotifier;
    private final AppSettings appSettings;

    public TrackChangeShelfSortingUseCase(TrackingEventNotifier trackingEventNotifier, AppSettings appSettings) {
        Intrinsics.checkNotNullParameter(trackingEventNotifier, "trackingEventNotifier");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        this.trackingEventNotifier = trackingEventNotifier;
        this.appSettings = appSettings;
    }

    public final void run(ShelfSorting shelfSortingType) {
        Intrinsics.checkNotNullParameter(shelfSortingType, "shelfSortingType");
        TrackingEvent event;
        // Only POPULAR and NEW get their own events; every other ShelfSorting value, including any
        // added later, falls into default and is tracked as a nearby sort.
        switch (shelfSortingType) {
            case POPULAR:
                event = new SortShelfByPopularClicked();
                break;
            case NEW:
                event = new SortShelfByNewClicked();
                break;
            default:
                event = new SortShelfByNearbyClicked();
        }
        // The sorting's id, not the enum constant, is what gets persisted, so stored values depend
        // on getId staying stable.
        appSettings.getPreferences().setShelfSorting(shelfSortingType.getId());
        trackingEventNotifier.notifyEvent(event);
    }
}
