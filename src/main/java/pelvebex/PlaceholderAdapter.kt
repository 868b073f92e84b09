/*
 * Shows one small rounded-corner square per offer on each brochure page, and it blinks once the
 * overlay manager refreshes the holder.
 */
package pelvebex

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import app.R
import app.brochure.model.BrochurePageViewModel
import com.taltatia.zenrorix.quamebex.widget.PageOverlayManager
import com.taltatia.zenrorix.quamebex.widget.PageViewHolder

internal class PlaceholderAdapter(private val brochurePages: List<BrochurePageViewModel>) :
    PageOverlayManager() {

    companion object

    private val placeholderHeight = 34f

    override fun countHoldersForPage(page: Int): Int = brochurePages[page].offers.size

    override fun createHolder(parent: ViewGroup): PageViewHolder {
        return PageViewHolder(View(parent.context).apply {
            background =
                ResourcesCompat.getDrawable(resources, R.drawable.shape_small_roundedcorner, null)
        })
    }

    override fun bindHolder(viewHolder: PageViewHolder, page: Int, index: Int) {
        val offer = brochurePages[page].offers[index]
        // Offsets the square by half the offer's width and height from the offer's x and y: an
        // offer at x=100 with width 60 gets x=130.
        viewHolder.positionInPage = PageViewHolder.Position(
            offer.x + offer.width / 2,
            offer.y + offer.height / 2f,
            placeholderHeight,
            placeholderHeight
        )
    }

    override fun onHolderRefresh(viewHolder: PageViewHolder) {
        // A new animation starts on every refresh.
        viewHolder.view.startAnimation(createBlinkAnimation())
    }

    private fun createBlinkAnimation(): AlphaAnimation {
        // Alpha runs from 1 to 0 over 800 ms and then back, with no end, so each fade-out and
        // fade-in cycle takes 1.6 s.
        return AlphaAnimation(1f, 0f).apply {
            duration = 800
            interpolator = LinearInterpolator()
            repeatCount = AlphaAnimation.INFINITE
            repeatMode = AlphaAnimation.REVERSE
        }
    }
}
