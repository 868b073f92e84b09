package com.taltatia.zenrorix.tracking

import android.app.Activity

import fr.taltatia.android.R

/**
 * Shows the toast confirming that Firebase was enabled.
 */
internal class FirebaseOptInToast(private val optOutHandler: OptOutHandlerImpl, private val activity: Activity) {

    suspend operator fun invoke() {
        // Unlike the tasks, this does not switch to the main context, so callers must already run
        // on it.
        optOutHandler.showToast(activity, R.string.firebase_enabled)
    }
}
