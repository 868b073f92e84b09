/*
 * Passes the given activity and the Adjust-enabled string resource to the shared handler's
 * showToast.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity

import fr.taltatia.android.R

class AdjustOptInToast (
        private val handler: OptOutHandlerImpl,
        private val activity: Activity
){
        fun run() {
                handler.showToast(activity, R.string.adjust_analytics_enabled)
        }
}
