/*
 * Feeds every Boolean from the flow into a ProgressEmitter. The call suspends for as long as
 * collection runs.
 */
package com.taltatia.zenrorix.navigation.homev2

import kotlinx.coroutines.flow.Flow

class ProgressCollector(
    private val flow: Flow<Boolean>,
    private val activity: HomeActivity
) {
    suspend fun collect() {
        flow.collect(ProgressEmitter(activity))
    }
}
