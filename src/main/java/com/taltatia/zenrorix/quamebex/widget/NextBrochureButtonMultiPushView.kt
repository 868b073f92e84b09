/*
 * Shows a pair of buttons for moving to another brochure, with two layouts chosen by
 * BrochureState. A listener given to setOnClickListener is wrapped in debounced listeners on both
 * buttons, so a tap on either button reaches the same listener with that button as its view.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.brochure.viewer.BrochureState
import app.databinding.ButtonsBinding
import app.ui.setDebouncedClickListener

class NextBrochureButtonMultiPushView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ButtonsBinding
        .inflate(LayoutInflater.from(context), this, true)

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)

        binding.primaryButton.setDebouncedClickListener {
            l?.onClick(it)
        }

        binding.secondaryButton.setDebouncedClickListener {
            l?.onClick(it)
        }
    }

    fun setup(state: BrochureState) {
        // Finished shows only the secondary button and hides the container; Available shows the
        // container with the retailer name and hides the secondary button.
        when (state) {
            is BrochureState.Finished -> {
                binding.secondaryButton.isVisible = true
                binding.container.isGone = true
            }
            is BrochureState.Available -> {
                binding.container.isVisible = true
                binding.titleText.text = state.retailerName
                binding.secondaryButton.isGone = true
            }
        }
    }
}
