/*
 * Draws a row or column of circles, one for each item in the bound ViewPager2's adapter, with a
 * filled circle on top that marks the current page. setViewPager registers a page-change callback
 * that writes currentPage, selectedPage, pageOffset and scrollState and then invalidates the view.
 * onDraw reads those fields to place the circles along the long axis. With snap off, the filled
 * circle slides with the scroll offset; with snap on, it jumps only when a page is selected. The
 * page index survives recreation through SavedState, and no circles are drawn until setViewPager
 * has been called.
 */
package com.taltatia.feature.common.viewpagerindicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import design.R.bool
import design.R.color
import design.R.dimen
import design.R.integer
import indicator.R.attr
import indicator.R.styleable

/**
 * Draws circles (one for each page). The current page position is filled.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = attr.circlePageIndicatorStyle
) : View(context, attrs, defStyle) {
    private var viewPager: ViewPager2? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Page that the pager last reported scrolling from; when snap is off, it is combined with
     * pageOffset to place the filled circle.
     */
    private var currentPage = 0
    /**
     * Written only by onPageSelected and by state restore, and read only when snap is on.
     */
    private var selectedPage = 0
    /**
     * Fraction of the scroll past currentPage, as reported by onPageScrolled; it is ignored in
     * snap mode.
     */
    private var pageOffset = 0f
    /**
     * Latest pager scroll state; onPageSelected checks it so that a selection made mid-drag does
     * not override what onPageScrolled is tracking.
     */
    private var scrollState = 0
    /**
     * Scratch centre coordinates shared by both draw helpers; they hold meaningful values only
     * during a draw pass.
     */
    private var circleX = 0f
    private var circleY = 0f

    /**
     * pagePaint fills every page circle, strokePaint outlines them, and fillPaint draws the
     * current-page circle.
     */
    private val pagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var centered = false

    var pageColor: Int
        get() = pagePaint.color
        set(pageColor) {
            pagePaint.color = pageColor
            invalidate()
        }

    var fillColor: Int
        get() = fillPaint.color
        set(fillColor) {
            fillPaint.color = fillColor
            invalidate()
        }

    var strokeColor: Int
        get() = strokePaint.color
        set(strokeColor) {
            strokePaint.color = strokeColor
            invalidate()
        }

    /**
     * Besides the outline, a positive width also shrinks the page circles in onDraw so that the
     * outline stays within radius.
     */
    var strokeWidth: Float
        get() = strokePaint.strokeWidth

        set(strokeWidth) {
            strokePaint.strokeWidth = strokeWidth
            invalidate()
        }

    private var orientation: Int = 0
    private var radius: Float = 0.toFloat()
    private var snapEnabled: Boolean = false

    /**
     * Resource values act as defaults, and each one is overridden by the styled attribute from XML
     * or defStyle when that attribute is present.
     */
    init {
        //Load defaults from resources
        val res = resources
        val defaultPageColor = ResourcesCompat.getColor(res, color.circle_indicator_page, null)
        val defaultFillColor = ResourcesCompat.getColor(res, color.circle_indicator_fill, null)
        val defaultOrientation = res.getInteger(integer.circle_indicator_orientation)
        val defaultStrokeColor = ResourcesCompat.getColor(res, color.circle_indicator_stroke, null)
        val defaultStrokeWidth = res.getDimension(dimen.circle_indicator_stroke_width)
        val defaultRadius = res.getDimension(dimen.circle_indicator_radius)
        val defaultCentered = res.getBoolean(bool.circle_indicator_centered)
        val defaultSnap = res.getBoolean(bool.circle_indicator_snap)

        //Retrieve styles attributes
        val a = context.obtainStyledAttributes(attrs, styleable.CirclePageIndicator, defStyle, 0)

        centered = a.getBoolean(styleable.CirclePageIndicator_centered, defaultCentered)
        orientation = a.getInt(styleable.CirclePageIndicator_android_orientation, defaultOrientation)
        pagePaint.style = Paint.Style.FILL
        pagePaint.color = a.getColor(styleable.CirclePageIndicator_pageColor, defaultPageColor)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = a.getColor(styleable.CirclePageIndicator_strokeColor, defaultStrokeColor)
        strokePaint.strokeWidth = a.getDimension(styleable.CirclePageIndicator_strokeWidth, defaultStrokeWidth)
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = a.getColor(styleable.CirclePageIndicator_fillColor, defaultFillColor)
        radius = a.getDimension(styleable.CirclePageIndicator_radius, defaultRadius)
        snapEnabled = a.getBoolean(styleable.CirclePageIndicator_snap, defaultSnap)

        // Replaces the background only when the attribute is given, so an inherited background is
        // otherwise kept.
        val background = a.getDrawable(styleable.CirclePageIndicator_android_background)
        if (background != null) {
            this.background = background
        }

        // Must come after every read, because a recycled TypedArray must not be used again.
        a.recycle()
    }

    fun setCentered(centered: Boolean) {
        this.centered = centered
        invalidate()
    }

    fun getOrientation(): Int = orientation

    fun setOrientation(orientation: Int) {
        require(orientation == LinearLayout.HORIZONTAL || orientation == LinearLayout.VERTICAL) {
            "Orientation must be either HORIZONTAL or VERTICAL."
        }
        this.orientation = orientation
        // Requests a layout rather than just a redraw, because onMeasure swaps which spec is
        // measured as the long axis.
        requestLayout()
    }

    fun getRadius(): Float = radius

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    /**
     * Draw the current (solid) circle's position
     */
    private fun drawCurrentCircle(distanceBetweenCircles: Float, longOffset: Float, shortOffset: Float, canvas: Canvas) {
        // Example: with radius 5 the spacing is 15, so page 2 at offset 0.4 with snap off puts the
        // centre 2*15 + 0.4*15 = 36 past longOffset.
        var pageOffsetPosition = distanceBetweenCircles * if (snapEnabled) selectedPage else currentPage

        if (!snapEnabled) {
            pageOffsetPosition += pageOffset * distanceBetweenCircles
        }

        // Horizontal orientation runs the long axis along x; vertical orientation runs it along y.
        if (orientation == LinearLayout.HORIZONTAL) {
            circleX = longOffset + pageOffsetPosition
            circleY = shortOffset
        } else {
            circleX = shortOffset
            circleY = longOffset + pageOffsetPosition
        }
        canvas.drawCircle(circleX, circleY, radius, fillPaint)
    }

    /**
     * Draw a circle for every page
     */
    private fun drawAllCircles(pageCount: Int, longOffset: Float, distanceBetweenCircles: Float, shortOffset: Float, canvas: Canvas, currentCircleRadius: Float) {
        for (iLoop in 0 until pageCount) {
            // Centres sit at fixed steps of the spacing from longOffset, so with longOffset 5 and
            // spacing 15 they fall at 5, 20, 35 and so on.
            val drawLong = longOffset + iLoop * distanceBetweenCircles
            if (orientation == LinearLayout.HORIZONTAL) {
                circleX = drawLong
                circleY = shortOffset
            } else {
                circleX = shortOffset
                circleY = drawLong
            }

            // Only paint fill if not completely transparent
            if (pagePaint.alpha > 0) {
                canvas.drawCircle(circleX, circleY, currentCircleRadius, pagePaint)
            }

            // The radii differ only when the stroke width is positive, so the outline is drawn
            // only in that case.
            if (currentCircleRadius != radius) {
                canvas.drawCircle(circleX, circleY, radius, strokePaint)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewPager = viewPager ?: return
        // Without a pager or with an empty adapter, nothing beyond the background is drawn.
        val count = viewPager.adapter?.itemCount ?: 0

        if (count == 0) {
            return
        }

        // If the adapter shrank below the stored page, this moves the pager to the last item and
        // skips the frame; setCurrentItem invalidates, so the next pass draws with the clamped
        // page.
        if (currentPage >= count) {
            setCurrentItem(count - 1)
            return
        }

        val longSize: Int
        val longPaddingBefore: Int
        val longPaddingAfter: Int
        val shortPaddingBefore: Int
        // The short-axis offset uses the top padding when horizontal and the start padding when
        // vertical.
        if (orientation == LinearLayout.HORIZONTAL) {
            longSize = width
            longPaddingBefore = paddingStart
            longPaddingAfter = paddingEnd
            shortPaddingBefore = paddingTop
        } else {
            longSize = height
            longPaddingBefore = paddingTop
            longPaddingAfter = paddingBottom
            shortPaddingBefore = paddingStart
        }

        // The centre-to-centre spacing is three radii, one diameter of circle plus one radius of
        // gap. For example, radius 5 gives spacing 15.
        val threeRadius = radius * 3
        // Offsets are circle centres, so one radius is added to the padding.
        val shortOffset = shortPaddingBefore + radius
        var longOffset = longPaddingBefore + radius
        if (centered) {
            // Shifts the row by half of the free space minus half of count*3r. Example: width 200,
            // no padding, radius 5, 4 pages gives 5 + 100 - 30 = 75, with centres at 75, 90, 105
            // and 120.
            longOffset += (longSize - longPaddingBefore - longPaddingAfter) / 2f - count * threeRadius / 2f
        }

        // Insets the radius by half the stroke so that the outline, which is centred on the edge,
        // stays within radius; for example, radius 5 with stroke 2 gives 4.
        val currentRadius = if (strokePaint.strokeWidth > 0) (radius - strokePaint.strokeWidth / 2f) else radius
        drawAllCircles(count, longOffset, threeRadius, shortOffset, canvas, currentRadius)
        // Drawn last so the filled circle sits on top of the page circles.
        drawCurrentCircle(threeRadius, longOffset, shortOffset, canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (orientation == LinearLayout.HORIZONTAL) {
            // measureWidth always measures the long axis, so in vertical orientation it is applied
            // to the height spec.
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
        } else {
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec))
        }
    }

    /**
     * Determines the width of this view
     * @param measureSpec A measureSpec packed into an int
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            return specSize
        }

        val viewPager = viewPager

        // Calculate the width according the views count
        return if (viewPager != null) {
            val count = viewPager.adapter!!.itemCount

            // Count diameters plus count-1 radii of gap, plus padding plus 1; for example, 4 pages
            // at radius 5 with no padding gives 40+15+1 = 56.
            val desired = (paddingStart + paddingEnd + count * 2 * radius + (count - 1) * radius + 1).toInt()
            //Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                desired.coerceAtMost(specSize)
            } else {
                desired
            }
        }
        else {
            // Without a pager, the spec size is returned as is for both AT_MOST and UNSPECIFIED.
            specSize
        }
    }

    /**
     * Determines the height of this view
     * @param measureSpec A measureSpec packed into an int
     */
    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            return specSize
        }

        //Measure the height
        val desired = (2 * radius + paddingTop.toFloat() + paddingBottom.toFloat() + 1).toInt()
        //Respect AT_MOST value if that was what is called for by measureSpec
        return if (specMode == MeasureSpec.AT_MOST) {
            // The short axis needs one diameter plus padding plus 1, so radius 5 with no padding
            // gives 11, capped at specSize under AT_MOST.
            desired.coerceAtMost(specSize)
        } else {
            desired
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        // Both page fields take the single saved value, so snap and non-snap modes restart on the
        // same circle.
        currentPage = savedState.savedPage
        selectedPage = savedState.savedPage
        requestLayout()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply {
            // Only currentPage is persisted; the scroll offset and scroll state are not saved.
            savedPage = this@CirclePageIndicator.currentPage
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(ev)
    }

    /**
     * Moves the pager and the indicator together, and throws if no pager is bound yet.
     */
    private fun setCurrentItem(item: Int) {
        val viewPager = viewPager ?: throw IllegalStateException("ViewPager has not been bound.")
        viewPager.setCurrentItem(item)
        currentPage = item
        invalidate()
    }

    fun setViewPager(view: ViewPager2) {
        if (view.adapter == null) {
            throw IllegalStateException("ViewPager does not have adapter instance.")
        }

        // Binding the same pager again returns early, so its callback is not registered twice.
        if (viewPager == view) {
            return
        }

        val listener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                scrollState = state
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                this@CirclePageIndicator.currentPage = position
                pageOffset = positionOffset
                invalidate()
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // With snap off, a selection made while dragging or settling is ignored, because
                // onPageScrolled keeps moving currentPage until the scroll goes idle.
                if (snapEnabled || scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    this@CirclePageIndicator.currentPage = position
                    this@CirclePageIndicator.selectedPage = position
                    invalidate()
                }
            }
        }

        // Detaches the callback from the previous pager, so only the new pager drives this view.
        pageChangeCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        view.registerOnPageChangeCallback(listener)
        pageChangeCallback = listener

        this.viewPager = view
        invalidate()
    }


    /**
     * Adds the page index to the View's own saved state; readInt in the parcel constructor must
     * stay in the same order as writeInt in writeToParcel.
     */
    internal class SavedState : BaseSavedState {
        var savedPage: Int = 0

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            savedPage = parcel.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(savedPage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
