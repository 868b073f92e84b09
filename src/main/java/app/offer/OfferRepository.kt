package app.offer

import app.tracking2.TrackingEventProcessor

/**
 * Offer repository registered as a single by app.di7.AppModule, with the event processor its
 * tracking goes through.
 */
class OfferRepository(
    private val trackingEventNotifier: TrackingEventProcessor,
)
