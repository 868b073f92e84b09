/*
 * Handles the brochure entry page offset. In any non-portrait orientation with a real offset, the
 * activity animates the preview image to that offset and reveals it; otherwise the presenter is
 * told the entry page is initialized.
 */
package com.taltatia.zenrorix.sio

import android.content.res.Configuration
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.sio.model.BrochureViewModel
import com.taltatia.zenrorix.sio.widget.BrochureView

class ShowBrochureOffsetHandler(
        private val view: BrochureView, private val activity: BrochureActivity,
        private val brochureViewModel: BrochureViewModel, private val page: Int,
        private val hasOffers: Boolean, private val clippedOffers: List<*>
) : (Int, Int, Int) -> Unit {

    override fun invoke(entryOffsetX: Int, scrollOffsetX: Int, scrollOffsetY: Int) {
        val offsetX = entryOffsetX
        Hipster.d("Entry page offset is $offsetX")
        // -1 means there is no entry page offset to animate to
        if (view.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT
                && offsetX != -1) {
            activity.animatePreviewImageOffsetXAndReveal(offsetX)
        } else {
            activity.presenter.onBrochureEntryPageInitialized()
        }
    }
}
