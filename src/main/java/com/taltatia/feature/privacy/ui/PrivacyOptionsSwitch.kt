/*
 * Compound view made of a label, two links and a switch, configured from XML attributes. Enabled,
 * clickable, touch and checked calls go to the inner switch instead of the container. Its saved
 * state stores the switch's checked, clickable and enabled flags alongside the container's own
 * state.
 */
package com.taltatia.feature.privacy.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import privacyresources.R
import views.onClick

class PrivacyOptionsSwitch : ConstraintLayout {

    private val toggle: CompoundButton

    /**
     * Read at click time, so it may be set after construction. While it is null, link clicks do
     * nothing.
     */
    var urlClickListener: ((String) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_privacy_options_switch, this, true)

        context
            .obtainStyledAttributes(attrs, R.styleable.PrivacyOptionsSwitch, 0, 0)
            .run {
                val labelText = getString(R.styleable.PrivacyOptionsSwitch_label)
                val urlString = getString(R.styleable.PrivacyOptionsSwitch_url)
                val switchChecked = getBoolean(R.styleable.PrivacyOptionsSwitch_checked, false)
                // The clickable attribute, true by default, is applied to isEnabled, not
                // isClickable.
                val switchIsClickable = getBoolean(R.styleable.PrivacyOptionsSwitch_clickable, true)
                // All values are already copied into locals, so the typed array can be released
                // before the views are set up.
                recycle()
                labelText?.let {
                    view.findViewById<TextView>(R.id.data_processor_switch_text).text = it
                }
                view.findViewById<TextView>(R.id.data_processor_switch_more_link).onClick {
                    // Falls back to the shared privacy URL when no url attribute was given.
                    urlClickListener?.invoke(urlString ?: context.getString(R.string.privacy_url))
                }
                view.findViewById<TextView>(R.id.data_processor_switch_privacy_link).onClick {
                    urlClickListener?.invoke(context.getString(R.string.privacy_url))
                }
                toggle = view.findViewById<CompoundButton>(R.id.data_processor_switch_toggle).apply {
                    isChecked = switchChecked
                    isEnabled = switchIsClickable
                    // Replaces the layout id with a generated one, so the switch can no longer be
                    // found by its layout id.
                    id = generateViewId()
                }
            }
    }

    override fun isEnabled(): Boolean = toggle.isEnabled

    /**
     * Does not call super, so the container's own enabled flag is left unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        toggle.isEnabled = enabled
    }

    override fun setClickable(clickable: Boolean) {
        toggle.isClickable = clickable
    }

    override fun isClickable(): Boolean = toggle.isClickable

    override fun setOnTouchListener(l: View.OnTouchListener?) {
        toggle.setOnTouchListener(l)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        toggle.setOnCheckedChangeListener(listener)
    }

    fun setChecked(checked: Boolean) {
        toggle.isChecked = checked
    }

    fun isChecked(): Boolean = toggle.isChecked

    /**
     * These keys must match the ones read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Parcelable? = Bundle().apply {
        putParcelable("superState", super.onSaveInstanceState())
        putBoolean("isChecked", toggle.isChecked)
        putBoolean("isClickable", toggle.isClickable)
        putBoolean("isEnabled", toggle.isEnabled)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            // Assumes any Bundle state came from onSaveInstanceState. A Bundle without superState
            // throws a NullPointerException here.
            val superState = state.getParcelable<Parcelable>("superState")!!
            toggle.apply {
                isChecked = state.getBoolean("isChecked", false)
                isClickable = state.getBoolean("isClickable", true)
                isEnabled = state.getBoolean("isEnabled", true)
            }
            super.onRestoreInstanceState(superState)
        } else {
            // Any other state type passes straight to the container.
            super.onRestoreInstanceState(state)
        }
    }
}
