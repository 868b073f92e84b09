/*
 * Builds its title, message and button in code as a centred vertical column. The errorType setter
 * is the one place that writes their texts, and show simply assigns it. The button's listener
 * calls whatever ctaAction holds at the moment of the click, so either way of setting the action
 * works at any time.
 */
package com.taltatia.zenrorix.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.taltatia.zenrorix.R

/**
 * Shows why content could not be loaded, with one call-to-action button whose action depends on
 * the error type.
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each type carries the string resources for the title, the message and the button label.
     */
    enum class ErrorType(val titleRes: Int, val messageRes: Int, val ctaRes: Int) {
        NoInternet(R.string.error_view_no_internet_title, R.string.error_view_no_internet_message, R.string.error_view_retry),
        NoContent(R.string.error_view_no_content_title, R.string.error_view_no_content_message, R.string.error_view_change_location),
        ApiError(R.string.error_view_api_error_title, R.string.error_view_api_error_message, R.string.error_view_contact_support)
    }

    private val title = TextView(context)
    private val message = TextView(context)
    private val ctaButton = Button(context)

    var errorType: ErrorType = ErrorType.ApiError
        set(value) {
            field = value
            title.setText(value.titleRes)
            message.setText(value.messageRes)
            ctaButton.setText(value.ctaRes)
        }

    var ctaAction: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(title)
        addView(message)
        addView(ctaButton)
        ctaButton.setOnClickListener { ctaAction?.invoke() }
        // The property's initial value skips its custom setter, so this assignment is what fills
        // the three texts.
        errorType = ErrorType.ApiError
    }

    /**
     * The action gets the call-to-action button that was tapped.
     */
    fun setCtaAction(action: (View) -> Unit) {
        // Replaces any earlier ctaAction, including one assigned directly.
        ctaAction = { action(ctaButton) }
    }

    fun show(errorType: ErrorType) {
        this.errorType = errorType
    }
}
