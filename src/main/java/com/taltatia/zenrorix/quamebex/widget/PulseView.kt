/*
 * Image view that draws a pulsing filled circle behind its image while it is attached to a window.
 * An infinite reversing animator moves an int value between 204 and 51. Each update uses that
 * value as the paint alpha, derives an inward offset from it, and redraws. Detaching cancels and
 * drops the animator, so the next attach starts a new one.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.taltatia.zenrorix.R
import kotlin.math.min
import app.ui.dpToPx

class PulseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {

    /**
     * Alpha starts at 0, so no circle shows until the animator's first update.
     */
    private val фонPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ResourcesCompat.getColor(resources, R.color.pulseColor, null)
        alpha = 0
    }
    private val basePadding = 6f.dpToPx(context.resources)
    private var pulseOffset = 0
    private var фонAnimator: ValueAnimator? = null

    init {
        setPadding(basePadding, basePadding, basePadding, basePadding)
    }

    fun setViewImageResource(@DrawableRes resId: Int) {
        setImageResource(resId)
    }

    private fun startAnimation() {
        фонAnimator = ValueAnimator
            .ofInt(FADE_THRESHOLD, FADE_THRESHOLD / 4)
            .apply {
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(this@PulseView)
                duration = FADE_DURATION_MS
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                start()
            }
    }

    private fun drawPulse(c: Canvas) {
        // At the largest offset the circle touches the view's shorter edge; at the smallest it
        // sits half the padding inside it.
        val radius = min(width, height) / 2f - (basePadding - pulseOffset)
        c.drawCircle(width / 2f, height / 2f, radius, фонPaint)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        фонPaint.alpha = animation.animatedValue as Int
        // fractionOf gives 0.5 at alpha 204 and 1 at alpha 51, so with a basePadding of 18 the
        // offset runs from 9 to 18: the circle grows as it fades.
        pulseOffset = (basePadding * fractionOf(
                FADE_THRESHOLD / 4f,
                FADE_THRESHOLD.toFloat(),
                фонPaint.alpha.toFloat()
        )).toInt()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        фонAnimator?.cancel()
        фонAnimator = null
    }

    override fun onDraw(canvas: Canvas) {
        // The circle is painted first so that the image is drawn over it.
        drawPulse(canvas)
        super.onDraw(canvas)
    }

    companion object {
        private const val FADE_THRESHOLD = 204

        private const val FADE_DURATION_MS = 1_200L

        private fun fractionOf(from: Float, to: Float, val_: Float) =
            (val_ - from) * -0.5f / (to - from) + 1f
    }

}
