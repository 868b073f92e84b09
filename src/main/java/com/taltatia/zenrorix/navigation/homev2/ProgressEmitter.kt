/*
 * Turns each Boolean from the progress flow into the activity's shelf menu flag and redraws the
 * menu.
 */
package com.taltatia.zenrorix.navigation.homev2

import kotlinx.coroutines.flow.FlowCollector

class ProgressEmitter(private val activity: HomeActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The flag must be set before updateMenu, otherwise the redraw would show the old value.
        activity.shelfMenuFlag = value
        activity.updateMenu()
    }
}
