package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import databinding.ViewNextBrochureButtonBinding
import extensions.setOnClick
import nextbutton.NextButtonState

/**
 * Experiment variant of Multi Push. @see [NextBrochureButtonWithLogoViewMultiPushOriginalVariantView]
 * This variant shows two buttons to the user: either "back to overview" or "next brochure".
 * Depending on the value in [NextButtonState] one of the buttons is visible and the other one is hidden.
 */
internal class NextBrochureButtonWithLogoMultiPushExperimentVariantView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    BaseNextBrochureButtonView<ViewNextBrochureButtonBinding>(context, attributeSet, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view.
     */
    override val binding: ViewNextBrochureButtonBinding = ViewNextBrochureButtonBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onViewsBound() {
        // no-op
    }

    override fun setClickListener(l: View.OnClickListener?) {
        // Both buttons forward to the same listener, so the caller tells them apart by the clicked
        // view; a null listener makes clicks do nothing.
        binding.brochureNextButtonVertical1.setOnClick { view -> l?.onClick(view) }
        binding.backToOverViewButton.setOnClick { view -> l?.onClick(view) }
    }

    override fun setup(state: NextButtonState) {
        // Each state shows exactly one of the two buttons and hides the other.
        when (state) {
            is NextButtonState.Content -> {
                binding.nextBrochureButtonContainer1.isVisible = true

                binding.nextBrochureButtonText.text = state.text
                binding.backToOverViewButton.isVisible = false
            }
            is NextButtonState.Fallback -> {
                binding.backToOverViewButton.isVisible = true
                binding.nextBrochureButtonContainer1.isVisible = false
            }
        }
    }
}
