/*
 * Pipes the Boolean flow into a VisibilityEmitter. The call suspends until collection ends or is
 * cancelled.
 */
package com.taltatia.zenrorix.navigation.homev2

import kotlinx.coroutines.flow.Flow

class VisibilityCollector(
    private val flow: Flow<Boolean>,
    private val activity: HomeActivity
) {
    suspend fun collect() {
        flow.collect(VisibilityEmitter(activity))
    }
}
