/*
 * Registers a Koin singleton that binds GeofencesManager to RadarGeofencesManager, then injects it
 * lazily.
 */
package com.taltatia.geofences

import com.taltatia.geofences.radar.RadarGeofencesManager
import org.koin.core.component.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.component.inject
import org.koin.dsl.module

class GeofencesModule : KoinComponent {

    init {
        loadKoinModules(module {
            single<GeofencesManager> { RadarGeofencesManager(get(), get()) }
        })
    }

    /**
     * Resolved on first access, after init has already loaded the module.
     */
    val geofencesManager: GeofencesManager by inject()

}
