/*
 * Reserves room in a paragraph's leading margin and draws a filled circular bullet there. Only the
 * first line of the span gets the bullet. Hardware-accelerated canvases draw a cached Path, and
 * other canvases use drawCircle. The paint's style is restored afterwards.
 */
package app.text.bullet

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A [LeadingMarginSpan] for [Spanned] that displays a list item bullet point.
 * Intended to be used together with [android.text.style.BulletSpan].
 */
internal class BulletMarginSpan(
    private val bulletRadius: Int = DEFAULT_SIZE,
    private val gapWidth: Int = 2,
    private val color: Int = 0
) : LeadingMarginSpan {

    private var path: Path? = null

    override fun getLeadingMargin(first: Boolean): Int {
        // Every line gets the same margin, the bullet's diameter plus the gap. With the defaults,
        // radius 4 and gap 2 give 2*4+2 = 10 pixels.
        return 2 * bulletRadius + gapWidth
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        text as Spanned
        // Only the line where this span starts gets a bullet, so a wrapped item shows one bullet.
        // The text must be Spanned, or the cast above throws.
        if (text.getSpanStart(this) == start) {
            val style = paint.style
            paint.style = Paint.Style.FILL

            // place the cursor at the middle of the line of the item
            val yPosition: Float =
                if (layout != null) {
                    val line = layout.getLineForOffset(start)
                    val lineBaseline = layout.getLineBaseline(line)
                    // Puts the center two radii above the baseline of the line that holds start,
                    // so a baseline of 40 with radius 4 gives y 32.
                    lineBaseline - 2.0f * bulletRadius
                } else {
                    (top + bottom) / 2.0f
                }

            // dir is 1 for left-to-right and -1 for right-to-left, so the center sits one radius
            // inward from x.
            val xPosition = (x + dir * bulletRadius).toFloat()
            if (canvas.isHardwareAccelerated) {
                // draw bullet using Path
                if (path == null) {
                    // The circle is built once around the origin and reused. The translate moves
                    // it to the bullet's center, and save and restore keep that shift off later
                    // drawing.
                    path = Path()
                    path!!.addCircle(
                        0f,
                        0f,
                        bulletRadius.toFloat(),
                        Path.Direction.CW
                    )
                }
                canvas.save()
                canvas.translate(xPosition, yPosition)
                path?.let { canvas.drawPath(it, paint) }
                canvas.restore()
            } else {
                // draw bullet using drawCircle
                canvas.drawCircle(
                    xPosition,
                    yPosition,
                    bulletRadius.toFloat(),
                    paint
                )
            }
            paint.style = style
        }
    }

    companion object {
        private const val DEFAULT_SIZE = 4
    }
}
