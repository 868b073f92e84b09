/*
 * Acts as a plain (List<Experiment>) -> Unit callback whose invoke forwards to
 * onExperimentsChanged, which reports changes to the injected TrackingEventProcessor.
 */
package app.experiments

import app.brochure9.Experiment
import app.tracking2.TrackingEventProcessor
import app.tracking8.EmptyTrackingEvent

class ExperimentsChangeListener(
    private val trackingEventNotifier: TrackingEventProcessor
) : (List<Experiment>) -> Unit {

    fun onExperimentsChanged(changedExperiments: List<Experiment>) {
        // Tracks one EmptyTrackingEvent per list element, so an empty list tracks nothing and a
        // list of three tracks three.
        changedExperiments.forEach { experiment ->
            trackingEventNotifier.track(EmptyTrackingEvent())
        }
    }

    override fun invoke(experiments: List<Experiment>) {
        onExperimentsChanged(experiments)
    }
}
