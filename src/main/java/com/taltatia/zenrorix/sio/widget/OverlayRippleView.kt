/*
 * Draws an image over a filled circle that pulses for as long as the view is attached. One
 * animator drives the circle's alpha, and each update derives the circle's size from that alpha,
 * so the circle is largest when it is most transparent. Padding equal to the maximum ripple size
 * insets the image, so the circle can reach beyond it to the view's edge.
 */
package com.taltatia.zenrorix.sio.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.taltatia.styles.R

import kotlin.math.min

class OverlayRippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {

    private var rippleAnimator: ValueAnimator? = null
    /**
     * MAX_RIPPLE_SIZE_DP converted to pixels; it is also the padding on every side.
     */
    private val maxRippleSizePx: Int
    private var rippleSize = 0
    private val ripplePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ResourcesCompat.getColor(resources, R.color.iceberg, null)
        alpha = 0
    }

    init {
        maxRippleSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MAX_RIPPLE_SIZE_DP, context.resources.displayMetrics).toInt()
        setPadding(maxRippleSizePx, maxRippleSizePx, maxRippleSizePx, maxRippleSizePx)
    }

    private fun animateRipple() {
        // Alpha runs 51, 102, 102, 51, 51, 51 over 1800 ms and plays backwards on every other
        // repeat. The pulse therefore holds briefly at its strongest and longer at its faintest.
        rippleAnimator = ValueAnimator.ofInt(MIN_TRANSPARENCY, MAX_TRANSPARENCY, MAX_TRANSPARENCY, MIN_TRANSPARENCY, MIN_TRANSPARENCY, MIN_TRANSPARENCY).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(this@OverlayRippleView)
            duration = 1800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        rippleAnimator?.start()
    }

    private fun drawRipple(canvas: Canvas) {
        val halfWidth = width / 2f
        val halfHeight = height / 2f
        val minSize = min(width, height)
        // With a 12 px maximum, a rippleSize of 12 gives half the smaller side, so the circle
        // touches the view's edge; a rippleSize of 6 pulls it in by 6 px.
        val radius = (minSize / 2f) - (maxRippleSizePx - rippleSize)
        canvas.drawCircle(
            halfWidth,
            halfHeight,
            radius,
            ripplePaint
        )
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        ripplePaint.alpha = animation?.animatedValue as Int
        // Maps alpha 51 to 1 and alpha 102 to 0.5, linearly in between.
        val sizeMultiplier = mapRange(MIN_TRANSPARENCY.toFloat(), MAX_TRANSPARENCY.toFloat(), ripplePaint.alpha.toFloat())
        rippleSize = (maxRippleSizePx * sizeMultiplier).toInt()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animateRipple()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the endless animation from invalidating a detached view. A new animator
        // starts on the next attach.
        rippleAnimator?.cancel()
        rippleAnimator = null
    }

    override fun onDraw(canvas: Canvas) {
        // The circle is drawn first, so the image sits on top of it.
        drawRipple(canvas)
        super.onDraw(canvas)
    }

    fun setViewImageResource(resource: Int) {
        setImageResource(resource)
    }

    companion object {
        private const val MIN_TRANSPARENCY = 51 // 20% of 255 (0xFF is 100%)
        private const val MAX_TRANSPARENCY = 102 // 40% of 255 (0xFF is 100%)
        const val MAX_RIPPLE_SIZE_DP = 4f

        private fun mapRange(iStart: Float, iEnd: Float, v: Float): Float {
            return ((v - iStart) * -.5f) / (iEnd - iStart) + 1
        }
    }
}
