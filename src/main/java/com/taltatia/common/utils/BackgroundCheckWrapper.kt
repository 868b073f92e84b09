/*
 * Exposes MainApplication's background-state check through an instance that callers can hold.
 */
package com.taltatia.common.utils

import com.taltatia.zenrorix.MainApplication

class BackgroundCheckWrapper {
    fun isAppInBackground(): Boolean {
        return MainApplication.isAppInBackground()
    }
}
