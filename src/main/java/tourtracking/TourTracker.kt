package tourtracking

import analytics.ScreenName
import app.tracking.event.BasicUiImpression
import app.tracking2.TrackingEventProcessor

/**
 * Tracks the feature activation tour shown on the home screen.
 */
class TourTracker(private val trackingEventProcessor: TrackingEventProcessor) {

    fun trackTourShown() {
        trackingEventProcessor.track(BasicUiImpression(featureName = ScreenName.FeatureActivationTour))
    }
}
