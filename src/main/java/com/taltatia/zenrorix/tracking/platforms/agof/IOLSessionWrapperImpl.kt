package com.taltatia.zenrorix.tracking.platforms.agof

import android.app.Activity
import android.content.Context
import com.taltatia.common.log.Hipster

/**
 * Keeps the IRL session of the app: which activity opened it, whether it is counting and the page
 * views logged while it runs. A view logged while no session counts is dropped.
 */
class IOLSessionWrapperImpl(
    private val context: Context
) : IOLSessionWrapper {

    private var sessionOwner: String? = null
    private var counting = false
    private val loggedViews = mutableListOf<String>()

    private val isSessionActive: Boolean
        get() = sessionOwner != null && counting

    override fun initSession(activity: Activity) {
        sessionOwner = activity.javaClass.name
        counting = true
        Hipster.d("IRL session opened for %s in %s", sessionOwner, context.packageName)
    }

    override fun startSession() {
        if (sessionOwner != null) {
            counting = true
        }
    }

    override fun stopSession() {
        counting = false
    }

    override fun terminateSession() {
        if (sessionOwner != null) {
            Hipster.d("IRL session closed after %d views", loggedViews.size)
        }
        sessionOwner = null
        counting = false
        loggedViews.clear()
    }

    override fun logViewEvent(category: String) {
        if (isSessionActive) {
            loggedViews += category
            Hipster.d("IRL view: %s", category)
        }
    }
}
