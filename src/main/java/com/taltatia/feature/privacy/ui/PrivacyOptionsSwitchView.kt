/*
 * A compound view that inflates a switch row and configures it from XML attributes: title, link
 * URL, checked and enabled flags, and whether to hide the "more" link. Link taps are sent to
 * urlClickListener as URLs. Checked, clickable and enabled state are routed to the inner switch,
 * not the container. This state is saved in a Bundle that wraps the parent's state. The listener
 * is kept in a field so the view can change the checked state without firing it.
 */
package com.taltatia.feature.privacy.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.setDebouncedClickListener
import databinding.PrivacyOptionsSwitchBinding
import kotlin.jvm.JvmOverloads
import privacy.PrivacyOptionsSwitchAttrs
import privacy.StringRes

@StabilityInferred(parameters = 0)
class PrivacyOptionsSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var urlClickListener: ((String) -> Unit)? = null

    private val switchView: CompoundButton
    /**
     * Stays null unless the title attribute is set, and in that case setText does nothing.
     */
    private var textView: TextView? = null
    /**
     * Holds the listener from setOnCheckedChangeListener so setCheckedWithoutListener can reattach
     * it after detaching it.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    init {
        val root = PrivacyOptionsSwitchBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.obtainStyledAttributes(attrs, PrivacyOptionsSwitchAttrs.styleable, 0, 0)

        val title = typedArray.getString(PrivacyOptionsSwitchAttrs.titleAttr)
        val moreLinkUrl = typedArray.getString(PrivacyOptionsSwitchAttrs.moreLinkUrlAttr)
        val switchChecked = typedArray.getBoolean(PrivacyOptionsSwitchAttrs.switchCheckedAttr, false)
        val switchEnabled = typedArray.getBoolean(PrivacyOptionsSwitchAttrs.switchEnabledAttr, true)
        val hideMoreLink = typedArray.getBoolean(PrivacyOptionsSwitchAttrs.hideMoreLinkAttr, false)

        // All attribute reads happen above this line because the TypedArray cannot be used after
        // it is recycled.
        typedArray.recycle()

        if (title != null) {
            textView = root.dataProcessorSwitchTitle.also {
                it.text = title
            }
        }
        if (hideMoreLink) {
            root.dataProcessorSwitchMoreLink.isVisible = false
            root.dataProcessorSwitchDescription.isVisible = false
        } else {
            root.dataProcessorSwitchMoreLink.isVisible = true
            // Uses the default URL when no moreLinkUrl attribute was given. Taps do nothing while
            // urlClickListener is null.
            root.dataProcessorSwitchMoreLink.setDebouncedClickListener { view ->
                urlClickListener?.invoke(moreLinkUrl ?: context.getString(StringRes.defaultUrl))
            }
        }
        root.dataProcessorSwitchPrivacyLink.setDebouncedClickListener { view ->
            urlClickListener?.invoke(context.getString(StringRes.defaultUrl))
        }
        switchView = root.dataProcessorSwitch.also {
            it.isChecked = switchChecked
            it.isEnabled = switchEnabled
            // Gives each instance's inner switch its own id, so several of these views in one
            // hierarchy do not share a child id.
            it.id = generateViewId()
        }
    }

    fun isSwitchChecked(): Boolean {
        return switchView.isChecked
    }

    override fun isClickable(): Boolean {
        return switchView.isClickable
    }

    /**
     * Reports the switch's state, so a call to setEnabled is visible here even though the
     * container itself is untouched.
     */
    override fun isEnabled(): Boolean {
        return switchView.isEnabled
    }

    /**
     * Expects the Bundle written by onSaveInstanceState. A Bundle without "superState" throws, and
     * any other state type is passed through unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(
            if (state is Bundle) {
                val superState = state.getParcelable<Parcelable>("superState")!!
                switchView.isChecked = state.getBoolean("isChecked", false)
                switchView.isClickable = state.getBoolean("isClickable", true)
                switchView.isEnabled = state.getBoolean("isEnabled", true)
                superState
            } else {
                state
            }
        )
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().also {
            it.putParcelable("superState", super.onSaveInstanceState())
            it.putBoolean("isChecked", switchView.isChecked)
            it.putBoolean("isClickable", switchView.isClickable)
            it.putBoolean("isEnabled", switchView.isEnabled)
        }
    }

    fun setChecked(checked: Boolean) {
        switchView.isChecked = checked
    }

    // use to bypass the onCheckedChangeListener
    fun setCheckedWithoutListener(checked: Boolean) {
        // The stored listener is captured before the switch's listener is cleared. It is
        // reattached afterwards, and it is null if none was ever set.
        val listener = checkedChangeListener.also {
            switchView.setOnCheckedChangeListener(null)
        }
        switchView.isChecked = checked
        switchView.setOnCheckedChangeListener(listener)
    }

    override fun setClickable(clickable: Boolean) {
        switchView.isClickable = clickable
    }

    override fun setEnabled(enabled: Boolean) {
        switchView.isEnabled = enabled
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
        switchView.setOnCheckedChangeListener(listener)
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        switchView.setOnTouchListener(l)
    }

    /**
     * Changes the title only when one was set from XML.
     */
    fun setText(resId: Int) {
        textView?.setText(resId)
    }
}
