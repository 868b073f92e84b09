/*
 * Hides the brochure's page number, animated, whenever zooming moves away from factor 1.
 */
package com.taltatia.zenrorix.sio.widget

import android.os.Handler
import android.os.Looper

/**
 * Hides the page counter when zooming in.
 */
class PageNumberHideZoomListener(private val brochureView: BrochureView) : BrochureView.OnZoomListener {
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun onZoom(zoomFactor: Float) {
        if (zoomFactor != 1f) {
            // Posting to the main looper runs the hide on the UI thread after the current message
            // finishes.
            handler.post(object : Runnable {
                override fun run() {
                    brochureView.hidePageNumber(true)
                }
            })
        }
    }
}
