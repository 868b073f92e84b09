/*
 * Records each visibility Boolean as the activity's shopping menu flag and triggers a menu update.
 */
package com.taltatia.zenrorix.navigation.homev2

import kotlinx.coroutines.flow.FlowCollector

class VisibilityEmitter(private val activity: HomeActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The flag is written before updateMenu so the update reflects the latest value.
        activity.shoppingMenuFlag = value
        activity.updateMenu()
    }
}
