/*
 * Shows the remarketing opt-out string as a toast on the given activity when execute is called.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity

/**
 * Shows the remarketing opt-out toast.
 */
class RemarketingOptOutToast(
    private val optOutHandler: OptOutHandlerImpl,
    private val activity: Activity,
) {

    fun execute() {
        // run makes optOutHandler the receiver that showToast is resolved against first.
        optOutHandler.run {
            showToast(activity, fr.taltatia.android.R.string.opted_out_of_remarketing_toast)
        }
    }
}
