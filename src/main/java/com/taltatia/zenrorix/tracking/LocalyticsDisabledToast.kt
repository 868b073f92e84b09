/*
 * Passes the given activity and the Localytics-disabled string resource to the shared handler's
 * showToast.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity

import fr.taltatia.android.R

class LocalyticsDisabledToast (
        private val handler: OptOutHandlerImpl,
        private val activity: Activity
){


        fun run() {
                handler.showToast(activity,  R.string.localytics_analytics_disabled)
        }
}
