package com.taltatia.zenrorix.abtest

import com.taltatia.ab_test.domain.model.Experiment
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.TestParticipationChanged

/**
 * Invoked when A/B test participation changed with list of updated experiments.
 *
 * @property trackingEventNotifier Notifier for triggering [TestParticipationChanged] event.
 */
class TestParticipationChangedListener(
    private val trackingEventNotifier: TrackingEventNotifier
) : (List<Experiment>) -> Unit {

    /**
     * Sends one TestParticipationChanged per changed experiment. The event does not carry the
     * experiment, so three changes send three identical events and an empty list sends none.
     */
    override fun invoke(changedExperiments: List<Experiment>) {
        changedExperiments.forEach { experiment ->

            val trackingEvent = TestParticipationChanged()

            trackingEventNotifier.notifyEvent(trackingEvent)
        }
    }
}
