/*
 * Callback contract through which each ImpressionEvent is handed to a listener.
 */
package com.taltatia.zenrorix.tracking.impressions

interface ImpressionEventListener {
    fun onImpression(impressionEvent: ImpressionEvent)
}
