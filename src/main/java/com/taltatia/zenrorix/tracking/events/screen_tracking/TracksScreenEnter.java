/*
 * Marker interface for screen-enter events. Its companion holds the fixed list of event types that
 * count as entering a screen, read through TracksScreenEnter.INSTANCE.getEVENTS().
 */
package com.taltatia.zenrorix.tracking.events.screen_tracking;

import com.taltatia.common.tracking.TrackingEventType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Marks tracking events as enter to screen events.
 */
public interface TracksScreenEnter extends TracksScreen {

    Companion INSTANCE = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final List<TrackingEventType> getEVENTS() {
            return EVENTS;
        }

        /**
         * Three types count as enters: activity created, overlay created and brochure page
         * overview opened.
         */
        private static final List<TrackingEventType> EVENTS = CollectionsKt.listOf(new TrackingEventType[]{
                TrackingEventType.ACTIVITY_CREATED,
                TrackingEventType.OVERLAY_CREATED,
                TrackingEventType.BROCHURE_PAGE_OVERVIEW_OPENED
        });
    }

}
