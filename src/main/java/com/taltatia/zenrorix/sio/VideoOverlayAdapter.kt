/*
 * Places fixed-size video icons on brochure pages and reports taps on them. Each video's x and y
 * come from its view model, while the size is always this class's constant. A click finds the
 * video again from the holder's page and position.
 */
package com.taltatia.zenrorix.sio

import android.view.ViewGroup

import com.taltatia.zenrorix.sio.model.BrochurePageViewModel
import com.taltatia.zenrorix.sio.model.VideoViewModel
import com.taltatia.zenrorix.sio.widget.OverlayAdapter
import com.taltatia.zenrorix.sio.widget.OverlayRippleView
import com.taltatia.zenrorix.sio.widget.OverlayViewHolder

import fr.taltatia.android.R

class VideoOverlayAdapter(
    private val brochurePages: List<BrochurePageViewModel>,
    private val clickListener: (VideoViewModel) -> Unit
) : OverlayAdapter() {
    /**
     * This value is used as both width and height, so every video overlay is square whatever size
     * the video data has.
     */
    private val widthAndHeightDp = 38f

    override fun getOverlayCountForPage(page: Int): Int {
        return brochurePages[page].videos.size
    }

    override fun onBindViewHolder(viewHolder: OverlayViewHolder, page: Int, position: Int) {
        val brochurePageViewModel = brochurePages[page]

        val video = brochurePageViewModel.videos[position]
        // The tag is "linkout" followed by the video id, so an id of 7 gives "linkout7".
        viewHolder.view.tag = "linkout" + video.id

        viewHolder.positionInPage = OverlayViewHolder.Position(
            x = video.x,
            y = video.y,
            width = widthAndHeightDp,
            height = widthAndHeightDp
        )
    }

    override fun onClick(viewHolder: OverlayViewHolder) {
        val brochurePageViewModel = brochurePages[viewHolder.page]
        val video = brochurePageViewModel.videos[viewHolder.position]
        clickListener.invoke(video)
    }

    override fun onCreateViewHolder(parent: ViewGroup): OverlayViewHolder {
        val context = parent.context

        // Video overlays are shown as a ripple view carrying the video icon
        return OverlayViewHolder(
            OverlayRippleView(context)
                .apply { setViewImageResource(R.drawable.btn_video) }
        )
    }

    override fun isClickEnabled() = true
}
