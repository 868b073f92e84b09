/*
 * Wires Adjust tracking into the app-wide tracking event stream. The constructor only stores its
 * five collaborators, and nothing is registered until registerAndSubscribeToEventStream runs. That
 * method builds thirteen handlers around the shared AdjustTracker, adds them to the registry, and
 * only then attaches the registry to the notifier's event observable. The registry, typed over
 * RxJava Consumer<TrackingEvent>, is what receives the events; this class holds no state beyond
 * the references it was given.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.tracking.EventTrackingHandlerRegisterer;
import com.taltatia.common.tracking.TrackingHandlerRegistry;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.utils.SystemWrapper;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustActivityPausedEventHandler;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustActivityResumedEventHandler;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustAppStartEventHandler;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustBrochureExitEventHandler;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustDeeplinkEventHandler;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustDynamicBrochureExitEventHandler;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustLoyaltyCardAddedEventHandler;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustRemarketingChangedEventHandler;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustRetailerFavoriteAddedEventHandler;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustRetailerFavoriteRemovedEventHandler;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustShelfBannerClickedEventHandler;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustUserLoginEventHandler;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustUserLogoutEventHandler;
import com.taltatia.settings.AppSettings;

import io.reactivex.functions.Consumer;

/**
 * Registers for different kinds of {@link TrackingEvent}s to track the events with Adjust.
 */
@ApplicationScope
public class AdjustEventRegisterer implements EventTrackingHandlerRegisterer {

    private final AdjustTracker tracker;
    /**
     * Holds the handlers as consumers of TrackingEvent; subscribeTo later connects it to the
     * notifier's stream.
     */
    private final TrackingHandlerRegistry<Consumer<TrackingEvent>> registry;
    private final TrackingEventNotifier trackingEventNotifier;
    /**
     * Used only by the app-start handler; no other handler receives the settings.
     */
    private final AppSettings appSettings;
    /**
     * Used only by the dynamic brochure exit handler.
     */
    private final SystemWrapper systemWrapper;

    public AdjustEventRegisterer(AdjustTracker tracker,
                                 TrackingHandlerRegistry<Consumer<TrackingEvent>> registry,
                                 TrackingEventNotifier trackingEventNotifier,
                                 AppSettings appSettings,
                                 SystemWrapper systemWrapper) {
        this.tracker = tracker;
        this.registry = registry;
        this.trackingEventNotifier = trackingEventNotifier;
        this.appSettings = appSettings;
        this.systemWrapper = systemWrapper;
    }

    @Override
    public void registerAndSubscribeToEventStream() {
        // Every handler gets the same tracker instance, so all Adjust calls made by these handlers
        // go through one AdjustTracker.
        registry.registerHandler(new AdjustActivityPausedEventHandler(tracker));
        registry.registerHandler(new AdjustActivityResumedEventHandler(tracker));
        registry.registerHandler(new AdjustDeeplinkEventHandler(tracker));
        registry.registerHandler(new AdjustUserLoginEventHandler(tracker));
        registry.registerHandler(new AdjustRetailerFavoriteAddedEventHandler(tracker));
        registry.registerHandler(new AdjustRetailerFavoriteRemovedEventHandler(tracker));
        registry.registerHandler(new AdjustUserLogoutEventHandler(tracker));
        registry.registerHandler(new AdjustShelfBannerClickedEventHandler(tracker));
        registry.registerHandler(new AdjustRemarketingChangedEventHandler(tracker));
        registry.registerHandler(new AdjustBrochureExitEventHandler(tracker));
        registry.registerHandler(new AdjustLoyaltyCardAddedEventHandler(tracker));
        // The app-start and dynamic brochure exit handlers are the only two that need more than
        // the tracker, taking the app settings and the system wrapper respectively.
        registry.registerHandler(new AdjustAppStartEventHandler(tracker, appSettings));
        registry.registerHandler(new AdjustDynamicBrochureExitEventHandler(tracker, systemWrapper));
        // Runs last, so all thirteen handlers are already in the registry when it is connected to
        // the event observable; a handler added after this line would be registered only after the
        // subscription.
        registry.subscribeTo(trackingEventNotifier.getEventObservable());
    }
}
