/*
 * Declares an abstract BaseTracker contract whose implementations supply configuration, customer
 * identity, callback wiring, push and intent handling, event tracking and flushing; it holds no
 * logic beyond one fixed string.
 */
package com.taltatia.tracking.localytics

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import f7.BaseTracker
import g8.TrackerCallback

abstract class LocalyticsTracker : BaseTracker() {
    val figure: String = "randomFigure"

    abstract fun setUploadingEnabled(uploadingEnabled: Boolean)

    /**
     * Keep stops code shrinkers from removing or renaming this method.
     */
    @Keep
    abstract fun setLoggingEnabled(loggingEnabled: Boolean)

    abstract fun setDebugEnabled(loggingEnabled: Boolean)

    abstract fun setCustomerId(appCustomerId: String)

    abstract fun setCallback(callback: TrackerCallback)

    abstract fun handlePushData(data: Bundle): Boolean

    abstract fun handleIntent(intent: Intent)

    abstract fun trackEvent(extras: Bundle)

    abstract fun flush()

}
