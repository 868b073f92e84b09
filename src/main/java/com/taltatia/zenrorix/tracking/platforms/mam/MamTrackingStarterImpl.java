/*
 * Turns tracking events into work intents for MamTrackingService. The constructor subscribes an
 * inline listener for experiment runs, and each listed handler, to the same event stream; the
 * handlers call back into this object's start methods. Each start method builds an intent with an
 * integer task_type and that task's extras. It then queues the intent through
 * TrackingServiceContract.enqueueWork with the stored context.
 */
package com.taltatia.zenrorix.tracking.platforms.mam;

import android.content.Context;
import android.content.Intent;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.TrackingEventHandler;
import com.taltatia.zenrorix.tracking.TrackingServiceContract;
import com.taltatia.zenrorix.tracking.events.RunExperimentTrackingEvent;
import com.taltatia.zenrorix.tracking.platforms.mam.event_handlers.BrochureStartEventHandler;

import java.util.List;

import javax.inject.Inject;

import static java.util.Arrays.asList;

/**
 * Entry point for Mam tracking.
 * Tracking tasks are handed to the {@link MamTrackingService} as intents.
 */
@ApplicationScope
public final class MamTrackingStarterImpl implements MamTrackingStarter {

    private final Context context;
    private final TrackingEventNotifier trackingEventNotifier;
    private final TrackingServiceContract trackingServiceWrapper;
    private final SchedulersProvider schedulersProvider;

    @Inject
    public MamTrackingStarterImpl(Context context,
                           TrackingEventNotifier trackingEventNotifier,
                           TrackingServiceContract trackingServiceWrapper,
                           SchedulersProvider schedulersProvider) {
        // The fields are set before the subscriptions below because events arriving through them
        // call the start methods, which read context and trackingServiceWrapper.
        this.context = context;
        this.trackingEventNotifier = trackingEventNotifier;
        this.trackingServiceWrapper = trackingServiceWrapper;
        this.schedulersProvider = schedulersProvider;

        setupA_BTests();
        registerHandlers();
    }

    private void setupA_BTests() {
        // listen to AB Test experiment run events
        trackingEventNotifier.getEventObservable()
                .subscribe(trackingEvent -> {
                    // Every event on the shared stream reaches this listener, so anything that is
                    // not an experiment run returns at once.
                    if (trackingEvent.getType() != TrackingEventType.EXPERIMENT_RUN) {
                        return;
                    }

                    // An EXPERIMENT_RUN event that is not a RunExperimentTrackingEvent becomes
                    // null and is dropped without logging, since its name, variation and user id
                    // cannot be read.
                    RunExperimentTrackingEvent event = trackingEvent instanceof RunExperimentTrackingEvent ? (RunExperimentTrackingEvent) trackingEvent : null;
                    if (event != null) {
                        Hipster.d("Sent " + event.getName() + " = " + event.getVariation());
                        startIntentToTrackABTest(event.getName(), event.getVariation(), event.getApptimizeUserId());
                    }
                }, it -> Hipster.e(it));
    }

    private void registerHandlers() {
        // Handlers receive this instance as their MamTrackingStarter, so a handler's reaction ends
        // in one of the start methods below; a new handler only has to be added to this list.
        List<TrackingEventHandler> eventHandlers = asList(
                new BrochureStartEventHandler(this)
        );

        for (TrackingEventHandler eventHandler : eventHandlers) {
            trackingEventNotifier.getEventObservable().subscribe(eventHandler);
        }
    }

    @Override
    public void startIntentToTrackABTest(String experimentName,
                                         String experimentVariation,
                                         String apptimizeUserId) {
        Intent intent = new Intent(context, MamTrackingService.class);
        // Task type 3 carries the experiment name, variation and user id exactly as received, and
        // null values are put into the intent as they are.
        intent.putExtra("task_type", 3);
        intent.putExtra("testName", experimentName);
        intent.putExtra("testVariation", experimentVariation);
        intent.putExtra("apptimizeUserId", apptimizeUserId);
        trackingServiceWrapper.enqueueWork(context, intent);
    }

    @Override
    public void startIntentToTrackAppStart() {
        Intent intent = new Intent(context, MamTrackingService.class);
        intent.putExtra("task_type", 1);
        trackingServiceWrapper.enqueueWork(context, intent);
    }

    @Override
    public void startIntentToTrackBrochureView(long brochureId, int pageNr) {
        Intent intent = new Intent(context, MamTrackingService.class);
        intent.putExtra("task_type", 2);
        // The brochure id goes in as a long and the page number as an int, so the receiving side
        // has to read them with the matching typed getters.
        intent.putExtra("brochure_id", brochureId);
        intent.putExtra("page_nr", pageNr);
        trackingServiceWrapper.enqueueWork(context, intent);
    }

}
