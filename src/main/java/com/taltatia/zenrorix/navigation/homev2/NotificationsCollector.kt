/*
 * Collects the nullable UiEvent flow into a new NotificationEmitter. The call suspends until the
 * flow completes or the coroutine is cancelled.
 */
package com.taltatia.zenrorix.navigation.homev2

import kotlinx.coroutines.flow.Flow
import app.shelf2.UiEvent

class NotificationsCollector(
    private val flow: Flow<UiEvent?>,
    private val activity: HomeActivity
) {
    suspend fun collect() {
        flow.collect(NotificationEmitter(activity))
    }
}
