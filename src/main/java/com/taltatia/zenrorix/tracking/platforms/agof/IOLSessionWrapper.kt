package com.taltatia.zenrorix.tracking.platforms.agof

import android.app.Activity

/**
 * Wraps the IOL (IRL) measurement session that AGOF counts with.
 */
interface IOLSessionWrapper {

    fun initSession(activity: Activity)

    fun startSession()

    fun stopSession()

    fun terminateSession()

    fun logViewEvent(category: String)
}
