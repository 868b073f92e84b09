/*
 * Supplies one overlay per brochure page that covers the whole page and passes on taps and long
 * presses. A tap reports the page number. A long press reports where the last touch went down, as
 * fractions of the overlay's width and height. onTouch must see ACTION_DOWN before onLongClick for
 * those fractions to be current. The two coordinates are shared by all overlays, so they hold the
 * most recent press on any page.
 */
package com.taltatia.zenrorix.sio

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver

import com.taltatia.zenrorix.sio.widget.OverlayAdapter
import com.taltatia.zenrorix.sio.widget.OverlayViewHolder
import com.taltatia.zenrorix.sio.widget.OverlayViewHolder.Position

internal class BrochureClippingOverlayAdapter(
    private val onBrochureClickListener: (Int) -> Unit,
    private val onBrochureLongClickListener: (OverlayViewHolder, x: Float, y: Float) -> Unit
) : OverlayAdapter() {

    /**
     * Both start at 0, so a long click with no touch recorded before it reports the top-left
     * corner.
     */
    private var lastTouchedX: Float = 0.toFloat()
    private var lastTouchedY: Float = 0.toFloat()

    override fun isClickEnabled() = true

    override fun isLongClickEnabled() = true

    override fun getOverlayCountForPage(page: Int) = 1

    override fun onClick(viewHolder: OverlayViewHolder) {
        onBrochureClickListener(viewHolder.page)
    }

    override fun onLongClick(viewHolder: OverlayViewHolder) {
        onBrochureLongClickListener(viewHolder, lastTouchedX, lastTouchedY)
    }

    override fun onTouch(viewHolder: OverlayViewHolder, event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The position is stored as a fraction of the view size: x = 150 in a 600-pixel-wide
            // overlay gives 0.25. A width or height of zero gives Infinity or NaN.
            lastTouchedX = event.x / viewHolder.view.width
            lastTouchedY = event.y / viewHolder.view.height
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): OverlayViewHolder {
        return OverlayViewHolder(View(parent.context)
                .apply {
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                })
    }

    override fun onBindViewHolder(viewHolder: OverlayViewHolder, page: Int, position: Int) {
        // set to identity (1f) scale until the view has been laid out
        viewHolder.positionInPage = Position(0f, 0f, 1f, 1f)

        // now set exactly the full view size
        viewHolder.view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the full-size position is set once, on
                    // the first layout pass after binding.
                    viewHolder.view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    viewHolder.positionInPage = Position(0f, 0f,
                        viewHolder.view.width.toFloat(),
                        viewHolder.view.height.toFloat()
                    )
                }
            }
        )
    }

}
