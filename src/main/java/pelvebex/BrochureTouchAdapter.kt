/*
 * Covers each brochure page with one full-size touch view and turns its taps and long presses into
 * callbacks. onHolderTouch records where the last ACTION_DOWN landed, as fractions of the view's
 * size. onHolderLongPress passes those fractions along with the holder, so a long press reports
 * where the touch that began it landed. Taps report only the page.
 */
package pelvebex

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.taltatia.zenrorix.quamebex.widget.PageOverlayManager
import com.taltatia.zenrorix.quamebex.widget.PageViewHolder

internal class BrochureTouchAdapter(
    private val onBrochureClickListener: (position: Int) -> Unit,
    private val onBrochureLongClickListener: (viewHolder: PageViewHolder, touchedXRatio: Float, touchedYRatio: Float) -> Unit
) : PageOverlayManager() {

    private var lastTouchXRatio = 0f
    private var lastTouchYRatio = 0f

    override val isSingleTapEnabled: Boolean = true

    override val isLongPressEnabled: Boolean = true

    /**
     * One holder per page, whatever the page contains.
     */
    override fun countHoldersForPage(page: Int): Int = 1

    override fun bindHolder(viewHolder: PageViewHolder, page: Int, index: Int) {
        // This 1×1 position is replaced by the view's pixel width and height after its first
        // layout. The listener removes itself, so it runs only once per bind.
        viewHolder.positionInPage = PageViewHolder.Position(0f, 0f, 1f, 1f)

        // Once laid out, the holder covers the whole view
        viewHolder.view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewHolder.view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                viewHolder.positionInPage = PageViewHolder.Position(
                    0f,
                    0f,
                    viewHolder.view.width.toFloat(),
                    viewHolder.view.height.toFloat()
                )
            }
        })
    }

    override fun createHolder(parent: ViewGroup): PageViewHolder {
        val view = View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return PageViewHolder(view)
    }

    override fun onHolderTouch(viewHolder: PageViewHolder, motionEvent: MotionEvent) {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            // The ratios are relative to the view's size: a touch at x=150 on a view 300 pixels
            // wide gives 0.5.
            lastTouchXRatio = motionEvent.x / viewHolder.view.width
            lastTouchYRatio = motionEvent.y / viewHolder.view.height
        }
    }

    override fun onHolderTap(viewHolder: PageViewHolder) {
        onBrochureClickListener(viewHolder.page)
    }

    override fun onHolderLongPress(viewHolder: PageViewHolder) {
        // Uses the ratios from the most recent ACTION_DOWN seen by onHolderTouch, on any holder.
        onBrochureLongClickListener(viewHolder, lastTouchXRatio, lastTouchYRatio)
    }
}
