/*
 * Copies each emitted query string into the activity's pending title and refreshes the shelf
 * title.
 */
package com.taltatia.zenrorix.navigation.homev2

import kotlinx.coroutines.flow.FlowCollector

class QueryEmitter(private val activity: HomeActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The pending title is stored first so that updateShelfTitle reads the new value.
        activity.setPendingTitle(value)
        activity.updateShelfTitle()
    }
}
