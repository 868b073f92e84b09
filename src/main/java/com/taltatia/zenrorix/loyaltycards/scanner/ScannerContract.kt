/*
 * Pairs a scanner view with a presenter that tells it to start the camera, show or hide a tooltip
 * and finish with a scan result.
 */
package com.taltatia.zenrorix.loyaltycards.scanner

interface ScannerContract {

    interface View {
        companion object {
            const val STATE_MODEL_KEY = "STATE_MODEL_KEY"
        }

        fun showTooltip()

        fun hideTooltip()

        fun finish(content: String, barcodeFormat: String)

        fun startCamera(cameraId: Int)
    }

    interface Presenter {

        /**
         * stateModel may be null, and the presenter then builds a default.
         */
        fun onCreate(view: View, stateModel: StateModel?)

        fun onResume()

        fun onPause()

        var stateModel: StateModel

        fun handleResult(text: String, barcodeFormat: String)
    }
}
