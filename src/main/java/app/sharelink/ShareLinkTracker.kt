package app.sharelink

import app.tracking2.TrackingEventProcessor

/**
 * Tracker of shared brochure and offer links, registered as a single by app.di7.AppModule. It
 * holds the event processor its events go through; no screen of this version asks for it yet.
 */
class ShareLinkTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
)
