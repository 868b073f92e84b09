/*
 * Passes the given activity and the remarketing opt-in string resource to the handler's showToast.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity

import fr.taltatia.android.R

class RemarketingOptInToast (
        private val handler: OptOutHandlerImpl,
        private val activity: Activity
){
    fun run() {
        handler.showToast(activity, R.string.opted_in_to_remarketing_toast)
    }
}
