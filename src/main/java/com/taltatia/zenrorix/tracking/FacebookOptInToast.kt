package com.taltatia.zenrorix.tracking

import fr.taltatia.android.R

/**
 * Shows the toast confirming the Facebook opt in.
 */
internal class FacebookOptInToast(private val action: FacebookOptInAction) {

    /**
     * This does not switch to the main context itself, so call it from there.
     */
    suspend fun run() {
        action.handler.showToast(action.activity, R.string.facebook_analytics_enabled)
    }
}
