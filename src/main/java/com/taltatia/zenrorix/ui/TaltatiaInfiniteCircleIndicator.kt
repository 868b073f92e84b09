/*
 * Tracks which real item a looping list has snapped to and draws a row of dots for it. attach adds
 * a scroll listener to the list. Every scroll, every count change and every adapter change reruns
 * updateCurrentPage; adapter changes arrive only once adapterDataObserver is registered on an
 * adapter, which this class does not do. updateCurrentPage asks the snap helper for the snapped
 * view, maps its position to a page and invalidates. onMeasure sizes the row from realItemsCount,
 * and onDraw fills the dot of the current page.
 */
package com.taltatia.zenrorix.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * One dot per real item of a looping list, the dot of the snapped item filled. The list's adapter
 * may report many more positions than items (it loops), so the page is its position modulo the
 * real item count.
 */
class TaltatiaInfiniteCircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val radius = 3f * density
    private val spacing = 8f * density

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val pagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    private var recyclerView: RecyclerView? = null
    private var snapHelper: SnapHelper? = null
    private var realItemsCount = 0
    private var currentPage = 0

    /**
     * Tells the indicator that the list's items changed, so it reads the snapped page again.
     */
    val adapterDataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            updateCurrentPage()
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateCurrentPage()
        }
    }

    fun attach(recyclerView: RecyclerView, snapHelper: SnapHelper) {
        // Removing the listener from the previous list first means re-attaching, even to the same
        // list, leaves just one listener.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        this.snapHelper = snapHelper
        recyclerView.addOnScrollListener(scrollListener)
        updateCurrentPage()
    }

    fun setRealItemsCount(count: Int) {
        realItemsCount = count
        // The measured width depends on the count, so a new layout pass is needed, not just a
        // redraw.
        requestLayout()
        updateCurrentPage()
    }

    private fun updateCurrentPage() {
        val list = recyclerView ?: return
        val layoutManager = list.layoutManager ?: return
        val snapView = snapHelper?.findSnapView(layoutManager)
        val position = snapView?.let { layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION
        // With 4 real items, position 10 gives page 2; no snapped view or a zero count falls back
        // to page 0.
        val page = if (position == RecyclerView.NO_POSITION || realItemsCount == 0) 0 else position % realItemsCount
        currentPage = page
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 1, 3 dots take 3 × 6 + 2 × 8 = 34 px plus horizontal padding; no items
        // measure as zero width.
        val width = if (realItemsCount == 0) 0 else
            (realItemsCount * 2 * radius + (realItemsCount - 1) * spacing).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + radius
        for (index in 0 until realItemsCount) {
            val centerX = paddingLeft + radius + index * (2 * radius + spacing)
            canvas.drawCircle(centerX, centerY, radius, if (index == currentPage) fillPaint else pagePaint)
        }
    }
}
