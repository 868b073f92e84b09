package com.taltatia.zenrorix.tracking

import fr.taltatia.android.R

/**
 * Shows the toast confirming the Facebook opt in.
 */
internal class FacebookOptInToast(private val action: FacebookOptInHandler) {

    /**
     * This does not switch to the main context itself, so call it from there.
     */
    suspend fun run() {
        action.optOutHandler.showToast(action.activity, R.string.facebook_analytics_enabled)
    }
}
