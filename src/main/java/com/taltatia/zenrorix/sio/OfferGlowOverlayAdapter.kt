/*
 * Puts a pulsing glow marker on every offer of a brochure page, centred on the offer's area.
 * Counts and binds index brochurePages by page number. Each glow view is a plain View with a
 * drawable background and a fixed 34 size. It gets a fresh alpha animation every time it is
 * attached to a window, and the animation keeps repeating until it is cleared or replaced.
 */
package com.taltatia.zenrorix.sio

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

import androidx.core.content.res.ResourcesCompat

import com.taltatia.zenrorix.sio.model.BrochurePageViewModel
import com.taltatia.zenrorix.sio.widget.OverlayAdapter
import com.taltatia.zenrorix.sio.widget.OverlayViewHolder

import fr.taltatia.android.R

class OfferGlowOverlayAdapter(private val brochurePages: List<BrochurePageViewModel>) : OverlayAdapter() {

    companion object {
        private const val ANIMATION_DURATION = 800L
        private const val ANIMATION_REPEAT_COUNT = Animation.INFINITE
    }

    private val widthAndHeightDp: Float = 34f

    /**
     * Fades alpha from 1 to 0 over 800 ms, then reverses back. It repeats without end, so one full
     * pulse lasts 1.6 s.
     */
    private fun getFadeInFadeOutAnimation(): AlphaAnimation {
        return AlphaAnimation(1.0f, 0.0f).apply {
            duration = ANIMATION_DURATION
            interpolator = LinearInterpolator()
            repeatCount = ANIMATION_REPEAT_COUNT
            repeatMode = Animation.REVERSE
        }
    }

    override fun getOverlayCountForPage(page: Int): Int {
        // Gives the full offer count, so every offer on the page gets a glow.
        return brochurePages[page].offers.size
    }

    override fun onBindViewHolder(viewHolder: OverlayViewHolder, page: Int, position: Int) {
        val offer = brochurePages[page].offers[position]
        val width = offer.width
        val height = offer.height
        // The glow sits on the centre of the offer area
        val centerX = offer.x + (width / 2)
        // For example, an offer at y = 0.4 with height 0.2 gives centerY = 0.5. That point, not
        // the offer's top-left corner, is what Position receives.
        val centerY = offer.y + (height / 2)

        viewHolder.positionInPage = OverlayViewHolder.Position(
                centerX,
                centerY,
                widthAndHeightDp,
                widthAndHeightDp
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): OverlayViewHolder {
        val offerView = View(parent.context).apply {
            background = ResourcesCompat.getDrawable(resources, R.drawable.offer_background, null)
        }

        return OverlayViewHolder(offerView)
    }

    override fun onViewAttachedToWindow(viewHolder: OverlayViewHolder) {
        // Builds a new animation object on each attach rather than sharing one, so every view runs
        // its own animation from full opacity.
        viewHolder.view.startAnimation(getFadeInFadeOutAnimation())
    }
}
