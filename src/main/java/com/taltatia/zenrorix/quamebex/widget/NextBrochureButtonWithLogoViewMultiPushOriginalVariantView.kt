/*
 * Renders one next-brochure control whose label and action icon follow NextButtonState: Content
 * shows a chevron with either a logo or one line of text, while Fallback shows the
 * back-to-overview text with an up arrow. The logo view starts hidden and is revealed only after
 * its image-loaded callback fires. Clicks are handled only on the action icon.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.zenrorix.R
import databinding.ViewNextBrochureButtonWithLogoBinding
import extensions.setOnClick
import nextbutton.NextButtonState

/**
 * This variant of [BaseNextBrochureButtonView] shows only one button to the user depending on the state of [NextButtonState].
 * It can either show a text or an image if given an appropriate [NextButtonState]
 */
internal class NextBrochureButtonWithLogoViewMultiPushOriginalVariantView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    BaseNextBrochureButtonView<ViewNextBrochureButtonWithLogoBinding>(context, attributeSet, defStyle) {

    /**
     * The two-argument inflate attaches the layout straight into this view.
     */
    override val binding: ViewNextBrochureButtonWithLogoBinding = ViewNextBrochureButtonWithLogoBinding.inflate(LayoutInflater.from(context), this)

    override fun onViewsBound() {
        // Prepares the logo once per view rather than once per state change.
        with(binding.nextBrochureButtonLogo) {
            setupLogoImage(this)
        }
    }

    override fun setClickListener(l: View.OnClickListener?) {
        binding.nextBrochureButtonAction.setOnClick { view -> l?.onClick(view) }
    }

    override fun setup(state: NextButtonState) {
        @SuppressLint("NonExhaustiveWhen")
        when (state) {
            is NextButtonState.Content -> {
                // The icon is set on every Content call because Fallback swaps it for the up
                // arrow.
                binding.nextBrochureButtonAction.setImageResource(R.drawable.ic_chevron_right)

                with(binding) {
                    if (state.image != null) {
                        nextBrochureButtonText.isVisible = false
                        nextBrochureButtonLogo.setImage(state.image)
                        // The container becomes visible at once, but the logo inside stays hidden
                        // until its image finishes loading.
                        nextBrochureButtonLogoContainer.isVisible = true
                    } else {
                        nextBrochureButtonText.isVisible = true
                        // The text is limited to a single line here, and Fallback resets this
                        // limit.
                        nextBrochureButtonText.maxLines = 1
                        nextBrochureButtonText.text = state.text

                        nextBrochureButtonLogoContainer.isVisible = false
                    }
                }
            }
            NextButtonState.Fallback -> {
                with(binding) {
                    nextBrochureButtonText.isVisible = true
                    // The limit is lifted so the longer back-to-overview text can wrap. Without
                    // this reset, the one-line limit left by Content would remain.
                    nextBrochureButtonText.maxLines = Int.MAX_VALUE
                    nextBrochureButtonText.setText(R.string.next_next_brochure_button_text_with_logo_back_to_overview)

                    nextBrochureButtonLogoContainer.isVisible = false
                }

                binding.nextBrochureButtonAction.setImageResource(R.drawable.ic_arrow_up)
            }
        }
    }

    private fun setupLogoImage(image: TaltatiaImageView) {
        with(image) {
            setUseHardwareBitmaps(true)
            // The logo stays hidden until a load succeeds, so no empty image is shown.
            isVisible = false
            setOnImageLoaded { url -> onLogoImageLoaded(image, url) }
        }
    }

    private fun onLogoImageLoaded(image: TaltatiaImageView, url: String) {
        // The view's handler is null while the view is detached, so in that case the logo is never
        // shown.
        image.handler?.post { showLogoImage(image) }
    }

    private fun showLogoImage(image: TaltatiaImageView) {
        image.isVisible = true
    }
}
