/*
 * When called with a page number, this callback makes the brochure view visible and then has the
 * activity reveal the brochure.
 */
package com.taltatia.zenrorix.sio

import android.view.View

import com.taltatia.zenrorix.sio.widget.BrochureView

class BrochureRevealCallback(
    private val view: BrochureView,
    private val activity: BrochureActivity,
    private val animated: Boolean,
    private val page: Int
) : (Int) -> Unit {
    override fun invoke(minVisibilityPage: Int) {
        view.visibility = View.VISIBLE
        activity.revealBrochure()
    }
}
