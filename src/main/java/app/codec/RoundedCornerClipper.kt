/*
 * Clips drawing to a rounded rectangle and can stroke its outline. onSizeChanged must run before
 * draw, because it sets rectF and builds the path. draw saves the canvas, clips it, runs the
 * caller's drawing, strokes the border if a paint exists, and then restores the canvas.
 */
package app.codec

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.annotation.ColorInt

class RoundedCornerClipper(
    private var cornerRadius: Float,
    @ColorInt cornerStrokeColor: Int,
    cornerStrokeWidth: Float
) {

    private val path = Path()
    private lateinit var rectF: RectF
    private var strokePaint: Paint?

    init {
        // A stroke width of zero or less leaves strokePaint null, so draw skips the border.
        if (cornerStrokeWidth <= 0f) {
            strokePaint = null
        } else {
            strokePaint = Paint().apply {
                style = Paint.Style.STROKE
                isAntiAlias = true
                color = cornerStrokeColor
                strokeWidth = cornerStrokeWidth
            }
        }
    }

    private fun rebuildPath() {
        path.reset()
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        path.close()
    }

    fun draw(canvas: Canvas, drawFunction: (canvas: Canvas) -> Unit) {
        val saveCount = canvas.save()
        canvas.clipPath(path)
        drawFunction(canvas)
        strokePaint?.also { paint ->
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        }
        // Restoring removes the clip, so later drawing on this canvas is not clipped.
        canvas.restoreToCount(saveCount)
    }

    fun onSizeChanged(currentWidth: Int, currentHeight: Int) {
        rectF = RectF(0f, 0f, currentWidth.toFloat(), currentHeight.toFloat())
        rebuildPath()
    }
}
