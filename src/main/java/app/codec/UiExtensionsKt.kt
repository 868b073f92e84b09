package app.codec

import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.R
import app.brochure9.AdImage
import com.github.clans.fab.FloatingActionMenu
import kraken.event.EventSnippet
import app.logging.Logger

/**
 * Computes the width (in pixels) of a single column from the available width given as receiver, minus the
 * RecyclerView column spacing for the current layout screen size (e.g. phone/tablet).
 *
 * @receiver the full available width in pixels
 * @param phoneGridColumns the range of supported columns for phones
 * @param tabletSpecificSpaces the RecyclerView column spacing for tablets
 *
 * @return width in pixels
 */
fun Int.computeItemSpacing(context: Context, phoneGridColumns: IntRange, tabletSpecificSpaces: Int): Int {
    val phoneSpaces = context.resources.getDimension(R.dimen.recyclerView_columnSpacing).toInt()
    val displayColumns = context.resources.getInteger(R.integer.product_grid_columns)
    val spaces = if (displayColumns in phoneGridColumns) phoneSpaces * displayColumns else phoneSpaces * tabletSpecificSpaces
    // Example: width 1000, 2 columns, phone spacing 8 in range: 1000/2 - 16 = 484.
    return this / displayColumns - spaces
}

fun buildValidityText(validity: String, infoCenterText: String, onInformationCenterClick: () -> Unit): CharSequence {
    val separator = " \u2022 "
    val validityText = validity + separator + infoCenterText
    val validityTextSpan = SpannableStringBuilder(validityText)

    val infoCenterTextSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onInformationCenterClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Overrides without calling super, so neither underline nor the link color is applied.
            ds.isUnderlineText = false
        }
    }

    // Only the text after the separator is clickable; SPAN_EXCLUSIVE_INCLUSIVE lets text appended
    // at the end join that span.
    validityTextSpan.setSpan(infoCenterTextSpan, validity.length + separator.length, validityText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

    return validityTextSpan
}

/**
 * Safely adds a [DialogFragment] instance with the provided [tag]. If operation is not allowed
 * like when the state for the activity is saved already or when the fragment is already added, no
 * exception is thrown, but the operation is simply ignored.
 *
 * @return the fragment transaction or null if operation is not allowed
 */
fun DialogFragment.addFragmentSafely(
    manager: FragmentManager,
    tag: String?
): FragmentTransaction? = when {
    manager.isStateSaved -> null // don't add fragment if state is already saved!
    else -> try {
        // Only begins the transaction; the caller still has to commit it.
        manager.beginTransaction().add(this, tag)
    } catch (e: IllegalStateException) {
        null
    }
}

/**
 * Compatibility extension to get the actual width of the Screen.
 *
 * @return the screen width of the activity in pixels
 */
fun Activity.getScreenWidth(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Bounds of the current window, which may be narrower than the display in multi-window
        // mode.
        windowManager.currentWindowMetrics.bounds.width()
    } else {
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.width
    }
}

fun AdImage.Resource.isPlaceholder(): Boolean {
    return resourceId == R.drawable.bg_ad_search_placeholder
}

fun View.isVisibleOnScreen(): Boolean {
    if (!isShown) {
        return false
    }
    val actualPosition = Rect()
    getGlobalVisibleRect(actualPosition)
    val screen = Rect(0, 0, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
    // intersect also shrinks actualPosition to the overlap; only the returned boolean is used.
    return actualPosition.intersect(screen)
}

@Suppress("NOTHING_TO_INLINE")
inline fun MutableMap<String, Any>.ensureKeyPresent(name: String) {
    // Keys already present keep their value; absent keys get an empty string.
    if (!containsKey(name)) {
        set(name, "")
    }
}

fun FragmentTransaction.commitSafely() {
    try {
        commit()
    } catch (t: Throwable) {
        // Any failure is logged and swallowed, so the transaction's changes are not applied.
        Logger.error(t, "Could not commit transaction").log()
    }
}

/**
 * Sets up the menu icon toggle animation: the icon scales out and back in, swapping its tinted drawable.
 */
fun FloatingActionMenu.animateIconToggle() {
    val animatorSet = AnimatorSet()
    val scaleOutX = ObjectAnimator.ofFloat(menuIconView, "scaleX", 1.0f, 0.2f)
    val scaleOutY = ObjectAnimator.ofFloat(menuIconView, "scaleY", 1.0f, 0.2f)
    val scaleInX = ObjectAnimator.ofFloat(menuIconView, "scaleX", 0.2f, 1.0f)
    val scaleInY = ObjectAnimator.ofFloat(menuIconView, "scaleY", 0.2f, 1.0f)
    scaleOutX.setDuration(75)
    scaleOutY.setDuration(75)
    scaleInX.setDuration(225)
    scaleInY.setDuration(225)
    scaleInX.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animator: Animator) {
            // The drawable is swapped as scale-in starts, when the icon is at its smallest size.
            val drawable = ContextCompat.getDrawable(context, if (isOpened) R.drawable.fab_add else R.drawable.ic_fab_close)
            val color = ContextCompat.getColor(context, R.color.white)
            drawable?.also {
                DrawableCompat.setTint(drawable, color)
            }
            menuIconView.setImageDrawable(drawable)
        }
    })
    animatorSet.play(scaleOutX).with(scaleOutY)
    // Scale-in begins after scale-out ends: 75 ms down to 0.2, then 225 ms back with overshoot.
    animatorSet.play(scaleInX).with(scaleInY).after(scaleOutX)
    animatorSet.interpolator = OvershootInterpolator(2f)
    setIconToggleAnimatorSet(animatorSet)
}

fun Window.hideStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        insetsController?.hide(WindowInsets.Type.statusBars())
    } else {
        addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

/**
 * Has no effect when the animator is null or not a SimpleItemAnimator.
 */
fun RecyclerView.setSupportsChangeAnimations(value: Boolean) {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = value
}

/**
 * Smoothly scrolls the list back to the top. If the first visible item is more than 10 positions
 * away, the list first jumps to position 10 before scrolling smoothly.
 *
 * @return `true` if the list has actually been scrolled or `false` if it is already at the top.
 */
fun RecyclerView.scrollToTop(): Boolean {
    // Throws ClassCastException unless the layout manager is a LinearLayoutManager.
    val layoutManager = layoutManager as LinearLayoutManager
    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
    return when {
        // -1 means no item is visible (for example, an empty list); that also returns false.
        firstVisiblePosition in -1..0 -> false
        else -> {
            // Jump to position 10 first when further away, then scroll smoothly to the top
            val jumpToPosition = 10
            if (firstVisiblePosition > jumpToPosition) {
                scrollToPosition(jumpToPosition)
            }
            smoothScrollToPosition(0)
            true
        }
    }
}

internal fun EventSnippet.flattenPrefixedPayload(): Map<String, Any> {
    // Null values are dropped, then keys get the snippet name prefix: key "id" in snippet "page"
    // becomes "page.id".
    val payload = toMap().filterValues { it != null }.mapValues { it.value!! }
    return payload.mapKeys { (key, _) -> "$snippetName.$key" }
}

internal fun EventSnippet.selectPrefixedPayload(vararg keysToSelect: String): Map<String, Any> {
    // Requested keys that are missing or null are simply absent from the result.
    val payload = toMap().filterKeys(keysToSelect::contains).filterValues { it != null }.mapValues { it.value!! }
    return payload.mapKeys { (key, _) -> "$snippetName.$key" }
}
