/*
 * Draws a hand-drawn-looking circle outline. On the first draw with an empty path it builds a
 * randomly wobbling ellipse around the view centre and reports its points to a listener. It then
 * either reveals the outline stroke by stroke over successive frames or draws it at once. Callers
 * can instead supply earlier points through setPath, which marks the path as manual so a size
 * change in onMeasure keeps it; otherwise a size change clears the path and the next onDraw builds
 * a new one. drawAnimation keeps itself running by invalidating every frame until it passes the
 * end of the path.
 */
package com.taltatia.zenrorix.sio.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

class ClippingCircleView : View {
    
    /**
     * Receives the generated points as interleaved x,y values each time a path is generated.
     */
    interface OnCirclePathGeneratedListener {
        fun onCirclePathGenerated(coordinates: FloatArray)
    }

    private var animPathMeasure: PathMeasure? = null
    private var animPath: Path? = null
    private var path = Path()
    var onCirclePathGeneratedListener: OnCirclePathGeneratedListener? = null
    /**
     * The field starts at 0 while the paint starts with the colour set in init; the paint follows
     * this property only after the first assignment, which also redraws.
     */
    var strokeColor:Int = 0
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }
    var strokeWidth = 0f
        set(value) {
            field = value
            paint.strokeWidth = value
            invalidate()
        }

    private var widthSize:Float = 0f
    private var heightSize:Float = 0f
    /**
     * True while a freshly generated path is being revealed; set from isAnimationEnabled in
     * createHandCirclePath and cleared when drawAnimation runs past the end.
     */
    private var animRunning = false

    private val paint = Paint()
    private var animLastUpdate = 0L
    private var animCurrentPos = 0f
    private var animCurrentContour = 0
    /**
     * Pause before a stroke starts; it is subtracted from the elapsed time while the position is
     * still 0.
     */
    private val animMsBetweenStrokes = 300L
    private val animSpeedInMs = 1000L
    /**
     * True once setPath has supplied points, so onMeasure does not discard them; resetPath clears
     * it.
     */
    private var manualPath = false
    var isAnimationEnabled = true
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        isClickable = false
        paint.color = Color.parseColor("#DD1EABC8")
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 18f
        paint.isAntiAlias = true
    }

    /**
     * Builds rounds × 360 degrees of an ellipse in 4-degree steps. Its two semi-axes drift by a
     * per-step increment that reverses once the drift passes ±value, giving an uneven, overlapping
     * outline. Example with width 500, height 400 and stroke 18: value lies in [8, 18). With value
     * 10, xBase is 250 − 15 − 18 = 217, so the x semi-axis stays near 217 ± 20, and each step
     * moves xDiff by at most 1.1.
     */
    private fun createHandCirclePath(width: Float, height: Float, rounds:Float) {

        animRunning = isAnimationEnabled
        animPathMeasure = null
        path.reset()

        val defaultRadiusFactor = 0.02 // 2% of width or height
        val maxRadiusFactor = 0.02 // 2% of width or height

        val minRadius = height * defaultRadiusFactor
        val value = Math.random() * (width * maxRadiusFactor) + minRadius
        var xDiff = (Math.random() * value * 0.75)
        var yDiff = (Math.random() * value * 0.75)

        // random factors in [-1, 0) for the per-step drift
        val xFactor = Math.random() - 1
        val yFactor = Math.random() - 1

        val xMaxDiff = 0.0044
        val yMaxDiff = 0.0033

        val xBase = (width/2f) - (1.5f * value) - paint.strokeWidth;
        val yBase = (height/2f) - (1.5f * value) - paint.strokeWidth;

        val offset = Math.random() * 360
        val allRoundsAngle = (360 * rounds).toDouble()
        val stepAngle = 4.0
        // Two floats per step. For rounds 1.2 the loop visits angles 0 to 428, which is 108 steps
        // and 216 values, exactly ceil(432 / 4) × 2.
        val numPoints = ceil(allRoundsAngle/stepAngle).toInt() * 2
        val coordinates = FloatArray(numPoints)
        var currentCoord = 0

        var xInc = xFactor * (xMaxDiff * (width / 2f))
        var yInc = yFactor * (yMaxDiff * (height / 2f))

        var angle = 0.0
        while (angle < allRoundsAngle) {
            xDiff += xInc
            yDiff += yInc

            // Reversing the increment keeps each drift within about ±value, overshooting by at
            // most one step.
            if (xDiff < -value || xDiff > value) xInc = -xInc
            if (yDiff < -value || yDiff > value) yInc = -yInc

            // parametric formulas for ellipses
            val x1 = (width/2) + (xBase+2*xDiff) * cos(Math.toRadians(angle) + offset)
            val y1 = (height/2) + (yBase+2*yDiff) * sin(Math.toRadians(angle) + offset)

            // Only the first point opens the contour, so the whole outline is one continuous
            // polyline.
            if (path.isEmpty)
                path.moveTo(x1.toFloat(), y1.toFloat())

            path.lineTo(x1.toFloat(), y1.toFloat())
            coordinates[currentCoord++] = x1.toFloat()
            coordinates[currentCoord++] = y1.toFloat()
            angle += stepAngle
        }

        if (onCirclePathGeneratedListener != null)
            onCirclePathGeneratedListener?.onCirclePathGenerated(coordinates)
    }

    /**
     * Each frame appends the next piece of the path to animPath and draws only that partial path,
     * so the outline appears to be drawn by hand.
     */
    private fun drawAnimation(canvas: Canvas) {
        // This is the first call after a new path: it prepares measurement and timing only, and
        // nothing is drawn this frame.
        if (animPathMeasure == null) {
            animPathMeasure = PathMeasure(path, false)
            animPathMeasure?.nextContour()
            animPath = Path()
            animPath?.rLineTo(0f, 0f)

            animLastUpdate = System.currentTimeMillis()
            animCurrentContour = 0
            animCurrentPos = 0f
        } else {
            val time = System.currentTimeMillis()
            var msdiff = time - animLastUpdate

            // At the start of a stroke the first 300 ms of elapsed time are swallowed, so the
            // stroke waits before it begins.
            if (animCurrentPos == 0f)
                msdiff -= animMsBetweenStrokes

            if (msdiff > 0) {
                val increment = msdiff.toFloat() / animSpeedInMs
                val postion = animCurrentPos + increment
                val moveTo = animCurrentPos == 0f

                // The step is elapsed ms / 1000 plus a tenth of the contour length. For a 1000 px
                // contour and a 16 ms frame, newPos = 0.016 + 100, so about ten frames cover it.
                val newPos = postion + (animPathMeasure?.length ?: 0f)*0.1f
                // moveTo is true only for the first segment of a contour, so later segments join
                // the piece already drawn.
                animPathMeasure?.getSegment(animCurrentPos, newPos, animPath, moveTo)
                animCurrentPos = newPos

                animLastUpdate = time

                // Past the end, the position resets for the next contour. If there is none, the
                // animation stops, the full path is drawn, and the return skips invalidate so the
                // frame loop ends.
                if (newPos > (animPathMeasure?.length ?: 0f)) {
                    animCurrentPos = 0f
                    animCurrentContour++
                    if (animPathMeasure?.nextContour() != true) {
                        animRunning = false
                        canvas.drawPath(path, paint)
                        return
                    }
                }
            }

            animPath?.let { canvas.drawPath(it, paint) }
        }

        // Requesting another frame is what drives the animation.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // An empty path means none was generated yet, or it was cleared by resetPath or a size
        // change; 1.2 rounds makes the ends overlap.
        if (path.isEmpty) {
            createHandCirclePath(width.toFloat(), height.toFloat(), 1.2f)
        }

        if (isAnimationEnabled && animRunning)
            drawAnimation(canvas)
        else canvas.drawPath(path, paint)
    }

    /**
     * Only a change of measured size matters, so the previous values are kept for the comparison.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val wsz = widthSize
        val hsz = heightSize
        widthSize = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        heightSize = MeasureSpec.getSize(heightMeasureSpec).toFloat()

        if (wsz != widthSize || hsz != heightSize) {
            if (!manualPath) {
                path.reset()
            }
            invalidate()
        }
    }

    fun resetPath() {
        path.reset()
        manualPath = false
        invalidate()
    }

    /**
     * Expects interleaved x,y values with at least one pair; an odd trailing value is ignored. The
     * path is kept across size changes until resetPath is called.
     */
    fun setPath(coordinates: FloatArray) {
        animPathMeasure = null
        path.reset()
        path.moveTo(coordinates[0], coordinates[1])

        for (i in 1 until coordinates.size / 2) {
            path.lineTo(coordinates[i * 2], coordinates[i * 2 + 1])
        }

        manualPath = true
        invalidate()
    }
}
