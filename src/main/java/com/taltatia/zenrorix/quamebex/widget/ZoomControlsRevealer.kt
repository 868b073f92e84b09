/*
 * On every zoom change to a factor other than exactly 1, posts hiding the page number to the main
 * thread.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.os.Handler
import android.os.Looper

class ZoomControlsRevealer(private val brochureView: BrochureView) : BrochureView.ZoomListener {

    private val handler = Handler(Looper.getMainLooper())

    override fun onZoomChanged(zoomFactor: Float) {
        if (zoomFactor != 1f) {
            handler.post {
                brochureView.hidePageNumber(true)
            }
        }
    }
}
