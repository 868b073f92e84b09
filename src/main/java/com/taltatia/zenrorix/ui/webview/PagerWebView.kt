package com.taltatia.zenrorix.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.taltatia.widget.TaltatiaWebView

/**
 * A web view that lives in a pager of pages: [canSwipe] tells the pager whether a horizontal drag
 * may turn the page, which is the case once the page's content can't scroll further that way.
 */
class PagerWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TaltatiaWebView(context, attrs, defStyleAttr) {

    /** True while the content sits at a horizontal edge, so the swipe belongs to the pager. */
    var canSwipe: Boolean = true
        private set

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // A new gesture starts with the page; the edge check below hands it on.
            canSwipe = !canScrollHorizontally(-1) && !canScrollHorizontally(1)
        }
        return super.onTouchEvent(event)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Clamped horizontally: the content is at its edge and the pager may take the swipe.
        canSwipe = clampedX || (!canScrollHorizontally(-1) && !canScrollHorizontally(1))
    }
}
