/*
 * Registers, at construction, a Koin factory that builds a new OfferClickTracker from
 * TrackingEventProcessor on every request.
 */
package app.di8

import app.tracking2.TrackingEventProcessor
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import tracking2.OfferClickTracker

class DependencyModule {
    init {
        loadKoinModules(
            module {
                factory<OfferClickTracker> { OfferClickTracker(get<TrackingEventProcessor>()) }
            }
        )
    }
}
