/*
 * Sends each String from the flow to a QueryEmitter. It suspends until the flow ends or the
 * coroutine is cancelled.
 */
package com.taltatia.zenrorix.navigation.homev2

import kotlinx.coroutines.flow.Flow

class QueryCollector(
    private val flow: Flow<String>,
    private val activity: HomeActivity
) {
    suspend fun collect() {
        flow.collect(QueryEmitter(activity))
    }
}
