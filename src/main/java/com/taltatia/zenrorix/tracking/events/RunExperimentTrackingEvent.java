/*
 * Tracking event with the fixed EXPERIMENT_RUN type for an experiment run. It carries the
 * experiment name, the variation, the Apptimize user id and a first-run flag, all fixed at
 * construction.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

public final class RunExperimentTrackingEvent extends TrackingEvent {

    private final String name;
    private final String variation;
    private final String apptimizeUserId;
    private final boolean isFirstRun;

    /**
     * The boolean isFirstRun comes third and apptimizeUserId fourth, which differs from the field
     * order. Swapping the two String arguments still compiles.
     */
    public RunExperimentTrackingEvent(String name, String variation, boolean isFirstRun, String apptimizeUserId) {
        super(TrackingEventType.EXPERIMENT_RUN);
        this.name = name;
        this.variation = variation;
        this.isFirstRun = isFirstRun;
        this.apptimizeUserId = apptimizeUserId;
    }

    public final String getApptimizeUserId() {
        return apptimizeUserId;
    }

    public final String getName() {
        return name;
    }

    public final String getVariation() {
        return variation;
    }

    public final boolean isFirstRun() {
        return isFirstRun;
    }

}
