/*
 * A click function that collapses the offer bottom sheet only when it is expanded; any other
 * state, including dragging or settling, is left unchanged.
 */
package com.taltatia.zenrorix.sio

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class OfferSheetStateChanger(private val offerBottomSheetBehavior: BottomSheetBehavior<*>) : (View) -> Unit {

    override fun invoke(it: View) {
        if (offerBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            offerBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
