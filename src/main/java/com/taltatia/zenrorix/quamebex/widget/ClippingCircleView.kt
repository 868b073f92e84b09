/*
 * Draws an irregular closed loop as a stroked path sized to the view, either whole or traced bit
 * by bit across frames. onDraw generates a random wobbling path whenever circlePath is empty and
 * hands its points to the listener. setPath rebuilds a path from such points so the same shape can
 * be redrawn. While drawing is set, drawAnimatedPath extends a segment of the path each frame and
 * invalidates again until the whole path is covered.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.taltatia.zenrorix.R
import kotlin.random.Random

class ClippingCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint()
    private var circlePath = Path()
    private var segmentPath: Path? = null
    private var pathMeasure: PathMeasure? = null
    private val startDelay = 300L
    private val duration = 1000L
    private var startTime: Long = 0
    private var drawing = false
    private var contourIndex = 0
    private var progress = 0f
    private var lastWidth = 0f
    private var lastHeight = 0f
    /**
     * Set only by setPath and cleared by resetPath. It lets a size change in onMeasure keep a
     * supplied path instead of regenerating it.
     */
    private var hasPath = false
    private var pathListener: CirclePathListener? = null

    var animationEnabled = true
        set(value) {
            field = value
            invalidate()
        }

    var onCirclePathGeneratedListener: CirclePathListener?
        get() = pathListener
        set(value) {
            pathListener = value
        }

    // The getter returns the stored field, which the setter updates.
    var strokeColor: Int = 0
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    // The getter returns the stored field, which the setter updates.
    var strokeWidth: Float = 0f
        set(value) {
            field = value
            paint.strokeWidth = value
            invalidate()
        }

    init {
        isClickable = false
        paint.color = ContextCompat.getColor(getContext(), R.color.brochure_offer_clipped)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 18f
        paint.isAntiAlias = true
    }

    /**
     * A wobble offset (x, y) drifts by (mx, my), which start at zero or below, and reverses at
     * plus or minus circleSize. The radius therefore varies around radiusX and radiusY, which
     * leave room for that wobble and the stroke width.
     */
    private fun generateCirclePath(width: Float, height: Float, scale: Float) {
        drawing = animationEnabled
        pathMeasure = null
        circlePath.reset()
        val random = Random
        val circleSize = (random.nextDouble() * (width * 0.02) + height * 0.02)
        var x = random.nextDouble() * circleSize * 0.75
        var y = random.nextDouble() * circleSize * 0.75
        var mx = (random.nextDouble() - 1.0) * (0.0044 * (width / 2f))
        var my = (random.nextDouble() - 1.0) * (0.0033 * (height / 2f))
        val centerX = (width / 2f).toDouble()
        val centerY = (height / 2f).toDouble()
        val radiusX = centerX - 1.5 * circleSize - paint.strokeWidth
        val radiusY = centerY - 1.5 * circleSize - paint.strokeWidth
        val angleOffset = random.nextDouble() * 360
        // There is one point per 4 degrees: a scale of 1 gives an endAngle of 360, 90 points and
        // 180 floats. onDraw passes 1.2, so the loop runs past a full turn and the ends overlap.
        val endAngle = (360 * scale).toDouble()

        val size = (Math.ceil(endAngle / 4.0).toInt()) * 2
        val pairs = FloatArray(size)
        var index = 0
        var angle = 0.0
        while (angle < endAngle) {
            x += mx
            y += my
            if (x < -circleSize || x > circleSize)
                mx = -mx
            if (y < -circleSize || y > circleSize)
                my = -my
            val newPointX = centerX + (2 * x + radiusX) * Math.cos(Math.toRadians(angle) + angleOffset)
            val newPointY = centerY + (2 * y + radiusY) * Math.sin(Math.toRadians(angle) + angleOffset)
            if (circlePath.isEmpty)
                circlePath.moveTo(newPointX.toFloat(), newPointY.toFloat())
            circlePath.lineTo(newPointX.toFloat(), newPointY.toFloat())
            pairs[index++] = newPointX.toFloat()
            pairs[index++] = newPointY.toFloat()
            angle += 4.0
        }

        // The listener receives this array itself; ClippedOfferAdapter stores a clone.
        pathListener?.onPathGenerated(pairs)
    }

    private fun drawAnimatedPath(canvas: Canvas) {
        // The first call only prepares the measure, an empty segment path and the start time, then
        // requests another frame. Nothing is drawn in that frame.
        if (pathMeasure == null) {
            pathMeasure = PathMeasure(circlePath, false)
            pathMeasure?.nextContour()
            segmentPath = Path()
            segmentPath?.rLineTo(0f, 0f)
            startTime = System.currentTimeMillis()
            contourIndex = 0
            progress = 0f
        } else {
            val currentTime = System.currentTimeMillis()
            var timeSinceDraw = currentTime - startTime

            // The first segment waits startDelay (300 ms) after the setup frame.
            if (progress == 0f) {
                timeSinceDraw -= startDelay
            }
            if (timeSinceDraw > 0) {
                val dp = timeSinceDraw.toFloat() / duration + progress
                val startWithMoveTo = (progress == 0f)
                // Each frame moves the segment end forward by a tenth of the path length plus
                // elapsed milliseconds divided by duration, so tracing takes roughly ten drawn
                // frames after the delay.
                val pathSegmentProgress = ((pathMeasure?.length ?: 0f) * 0.1f).let { dp + it }
                pathMeasure?.getSegment(progress, pathSegmentProgress, segmentPath, startWithMoveTo)
                progress = pathSegmentProgress
                startTime = currentTime
                if (progress > (pathMeasure?.length ?: 0f)) {
                    progress = 0f
                    contourIndex++
                    if (pathMeasure?.nextContour() != true) {
                        // With no contour left, the animation stops and the whole path is drawn.
                        // Returning skips the invalidate below, so the redraw loop ends.
                        drawing = false
                        canvas.drawPath(circlePath, paint)
                        return
                    }
                }
            }
            segmentPath?.let { canvas.drawPath(it, paint) }
        }
        invalidate()
    }

    fun resetPath() {
        circlePath.reset()
        hasPath = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (circlePath.isEmpty) {
            generateCirclePath(width.toFloat(), height.toFloat(), 1.2f)
        }
        // drawing is set only when a path is generated, and only with animation enabled, so paths
        // from setPath are drawn whole.
        if (animationEnabled && drawing) {
            drawAnimatedPath(canvas)
        } else {
            canvas.drawPath(circlePath, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val oldWidth = lastWidth
        val oldHeight = lastHeight

        lastWidth = View.MeasureSpec.getSize(widthMeasureSpec).toFloat()
        lastHeight = View.MeasureSpec.getSize(heightMeasureSpec).toFloat()

        // A new size discards a generated path so the next onDraw builds one that fits, while a
        // path from setPath is kept.
        if (oldWidth != lastWidth || oldHeight != lastHeight) {
            if (!hasPath) {
                circlePath.reset()
            }
            invalidate()
        }
    }

    /**
     * coordinates holds x,y pairs as produced by generateCirclePath and needs at least one pair.
     * pathMeasure is cleared so any later animation measures the new path.
     */
    fun setPath(coordinates: FloatArray) {
        pathMeasure = null
        circlePath.reset()
        circlePath.moveTo(coordinates[0], coordinates[1])
        for (pointIndex in 1 until coordinates.size / 2) {
            circlePath.lineTo(coordinates[pointIndex * 2], coordinates[pointIndex * 2 + 1])
        }
        hasPath = true
        invalidate()
    }

    interface CirclePathListener {
        fun onPathGenerated(coordinates: FloatArray)
    }
}
