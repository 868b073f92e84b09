/*
 * Holds an app start ID, generated and logged at construction; rotateAppStartId copies it into
 * previousAppStartId, an empty string until the first rotation, before generating and logging a
 * new one.
 */
package com.taltatia.tracking.kraken.utils

import androidx.annotation.Keep
import app.common.UuidProvider
import app.logging.Logger

class AppStartIdProvider {
    var appStartId: String = UuidProvider.generateUuid()
        private set

    @get:Keep
    var previousAppStartId: String = ""
        private set

    init {
        Logger.log("App start ID: $appStartId")
    }

    /**
     * Generates a new app start ID.
     */
    fun rotateAppStartId() {
        previousAppStartId = appStartId
        appStartId = UuidProvider.generateUuid()

        Logger.log("New app start ID: $appStartId; Previous app start ID: $previousAppStartId")
    }
}
