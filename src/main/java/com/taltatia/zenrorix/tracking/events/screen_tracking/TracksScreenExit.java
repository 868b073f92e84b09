/*
 * Marker interface for screen-exit events. Its companion holds the fixed list of event types that
 * count as leaving a screen, read through TracksScreenExit.INSTANCE.getEVENTS().
 */
package com.taltatia.zenrorix.tracking.events.screen_tracking;

import com.taltatia.common.tracking.TrackingEventType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Marks tracking events as exit of screen events.
 */
public interface TracksScreenExit extends TracksScreen {

    Companion INSTANCE = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final List<TrackingEventType> getEVENTS() {
            return EVENTS;
        }

        /**
         * These are listed in the same order as their counterparts in TracksScreenEnter: activity
         * destroyed, overlay removed and brochure page overview closed.
         */
        private static final List<TrackingEventType> EVENTS = CollectionsKt.listOf(new TrackingEventType[]{
                TrackingEventType.ACTIVITY_DESTROYED,
                TrackingEventType.OVERLAY_REMOVED,
                TrackingEventType.BROCHURE_PAGE_OVERVIEW_CLOSED
        });
    }
}
