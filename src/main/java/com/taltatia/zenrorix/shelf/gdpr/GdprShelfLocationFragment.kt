/*
 * Location consent screen for the shelf UI that passes both buttons on to the hosting activity,
 * which must implement GdprLocationListener. onAttach checks this. Accept asks for the device
 * location and then starts the SDKs; deny starts the SDKs and then reports the denial. The SDKs
 * are therefore started whichever the user picks.
 */
package com.taltatia.zenrorix.shelf.gdpr

import android.content.Context
import com.taltatia.zenrorix.commongdpr.fragments.BaseGdprLocationFragment
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData

/**
 * Location consent screen for the shelf UI
 */
class GdprShelfLocationFragment : BaseGdprLocationFragment<GdprShelfLocationViewModel>(), TrackableScreen {
    private lateinit var listener: GdprLocationListener

    override val screenData: TrackableScreenData = screen("geoconsent")

    override val viewModelType: Class<GdprShelfLocationViewModel> = GdprShelfLocationViewModel::class.java

    override fun beforeViewCreated() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is rethrown with a message that names the activity.
            listener = activity as GdprLocationListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement GdprLocationListener")
        }
    }

    override fun onAcceptClicked() {
        listener.requestDeviceLocation()
        listener.startSdk()
    }

    override fun onDenyClicked() {
        listener.startSdk()
        // The SDKs start before the denial callback, which in GdprSelectionActivity finishes the
        // activity.
        listener.onLocationPermissionDenied()
    }
}
