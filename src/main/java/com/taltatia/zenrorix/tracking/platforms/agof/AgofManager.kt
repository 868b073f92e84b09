package com.taltatia.zenrorix.tracking.platforms.agof

import android.app.Activity

/**
 * AGOF reach measurement: one IRL session per visible activity and page views of chosen screens.
 */
interface AgofManager {

    /**
     * Opens the IRL session for the started activity.
     */
    fun initIRLSession(activity: Activity)

    /**
     * Closes the IRL session opened by [initIRLSession].
     */
    fun terminateIRLSession()

    fun onActivityStart()

    fun onActivityStop()

    /**
     * Counts one view of the page named [page].
     */
    fun trackPage(page: String)

    fun optIn()

    fun optOut()
}
