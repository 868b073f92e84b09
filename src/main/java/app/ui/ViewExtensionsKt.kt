/*
 * Extension helpers for views, text, toolbars and unit conversion. Several depend on each other:
 * setMargins converts dp through dpToPx, and both strikethrough setters share applyStrikeThrough,
 * which dims through setDimmed. setDebouncedClickListener wraps actions in DebouncedClickListener.
 * Compose content is always hosted inside ContentScaffold.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Paint
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.brochure9.Price
import app.common.ButtonState
import com.taltatia.model.formatting.PriceFormatter
import com.google.android.material.appbar.MaterialToolbar
import app.theme.ContentScaffold
import locale.LocaleProvider

fun View.findActivity(): Activity? {
    var context: Context? = context
    // Walks the chain of wrapped contexts starting from the view's context. It returns the first
    // Activity found, or null once it reaches a context that is not a wrapper.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Context.isAnimationsDisabled(): Boolean {
        // Reads the global animator duration scale, defaulting to 1 when unset; only a scale of
        // exactly 0 counts as disabled.
        return Settings.Global.getFloat(
            contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        ) == 0f
    }

fun MaterialToolbar.enableSubtitleLinks() {
    repeat(childCount) { i ->
        val child = getChildAt(i)
        // The subtitle's view is found by comparing text, so any child TextView whose text equals
        // the subtitle gets clickable links.
        if (child is TextView && child.text == this.subtitle) {
            child.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}

fun View.setMargins(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null,
) {
    // Does nothing when the layout params carry no margins, and a null argument leaves that side
    // unchanged. Values are in dp, e.g. 8f at density 2.0 sets 16 px.
    if (this.layoutParams is MarginLayoutParams) {
        val params = this.layoutParams as MarginLayoutParams
        left?.let { params.leftMargin = it.dpToPx(resources) }
        top?.let { params.topMargin = it.dpToPx(resources) }
        right?.let { params.rightMargin = it.dpToPx(resources) }
        bottom?.let { params.bottomMargin = it.dpToPx(resources) }
    }
}

fun ComposeView.setComposeContent(
    key: Any? = null,
    strategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
    content: @Composable () -> Unit
) {
    // The strategy is set before setContent so that disposal of the composition follows it from
    // the start.
    setViewCompositionStrategy(strategy)
    setContent {
        ContentScaffold {
            // A non-null key ties the content's state to that key
            if (key != null) {
                key(key) {
                    content()
                }
            } else {
                content()
            }
        }
    }
}

fun ImageView.setIconResource(@DrawableRes iconResourceId: Int?) {
    // Null and 0 both mean no icon and hide the view; any other id shows the view and loads the
    // drawable.
    if (iconResourceId == null || iconResourceId == 0) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setImageResource(iconResourceId)
    }
}

fun View.setDebouncedClickListener(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(action))
}

fun View.setDimmed(isTransparent: Boolean) {
    alpha = if (isTransparent) 0.4f else 1.0f
}

fun TextView.setPriceText(
    priceFormatter: PriceFormatter,
    price: Price?,
    @StringRes priceResourceId: Int
) {
    // A null price clears the text. Without an amount, the display amount is shown as it is.
    text = when {
        price == null -> null
        // Formats the amount with the currency code and inserts it into the resource's format
        // pattern using the device locale. The elvis fallback only applies if amount reads as null
        // here.
        price.amount != null -> {
            price.amount?.let { value ->
                String.format(
                    LocaleProvider.getDeviceLocale(),
                    resources.getString(priceResourceId),
                    priceFormatter.formatPrice(value.toDouble(), price.currencyCode)
                )
            } ?: price.displayAmount
        }

        else -> price.displayAmount
    }
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

private fun TextView.applyStrikeThrough(isStrikeThrough: Boolean, addAlpha: Boolean) {
    // Replaces all paint flags, so switching strikethrough off also clears any underline set
    // earlier.
    paintFlags = if (isStrikeThrough) {
        Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    } else {
        Paint.ANTI_ALIAS_FLAG
    }
    // Dims only when both flags are true; otherwise alpha returns to full, so clearing
    // strikethrough also undims the view.
    setDimmed(addAlpha && isStrikeThrough)
}

fun TextView.setStrikeThroughDimmed(isStrikethrough: Boolean) {
    applyStrikeThrough(isStrikethrough, true)
}

fun TextView.setStrikeThrough(isStrikethrough: Boolean) {
    applyStrikeThrough(isStrikethrough, false)
}

fun Toolbar.setTitleFromInput(input: ButtonState) {
    when (input) {
        is ButtonState.Resource -> setTitle(input.value)
        is ButtonState.Text -> setTitle(input.value)
    }
}

/**
 * Converts through the display metrics and truncates the result, e.g. 10.5 dp at density 1.5 gives
 * 15.75, which is stored as 15.
 */
fun Float.dpToPx(res: Resources): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, res.displayMetrics).toInt()

/**
 * Uses the system's display metrics instead of given Resources and truncates, e.g. 3 at density
 * 2.75 gives 8.
 */
val Int.dpToPxSystem: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Also applies the user's font scale, so the result follows the text size setting.
 */
fun Float.spToPx(res: Resources): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, res.displayMetrics).toInt()

fun Context.vibrateBriefly() {
    getSystemService(Vibrator::class.java)?.let { vibrator ->
        if (vibrator.hasVibrator()) {
            // Plays a single 100 ms pulse at amplitude 10 on a 1 to 255 scale. It is skipped when
            // the service or the hardware is missing.
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    100,
                    10
                )
            )
        }
    }
}
