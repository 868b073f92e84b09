@file:JvmName("ExtensionsKt")

package com.taltatia.zenrorix.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.util.TypedValue
import android.view.animation.OvershootInterpolator
import androidx.annotation.DimenRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.taltatia.common.app.ApplicationInfo
import app.language4.DevicePlatform
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.location.domain.model.LocationPermissionOptInState
import com.github.clans.fab.FloatingActionMenu
import fr.taltatia.android.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun RecyclerView.addOnPageChangedListener(listener: ((Int) -> Unit)) {
    // TODO: Adjust to generic layout managers
    val linearLayoutManager = layoutManager as LinearLayoutManager

    // Captured by the listener. Starting at -1 makes sure the first real page is reported.
    var lastPos = -1
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            // NO_POSITION occurs when no item is fully visible, e.g. mid-swipe. Repeated scroll
            // events on the same page don't notify again.
            if (position != RecyclerView.NO_POSITION && position != lastPos) {
                lastPos = position
                listener.invoke(position)
            }
        }
    })
}

fun Float.toDp(resources: Resources): Int {
    // Converts a dp value to pixels, truncating, e.g. 8 at density 2.0 gives 16.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics).toInt()
}

fun String.toPreviewUrls(previewSize: String): Map<String, String> {
    return mapOf(previewSize to this)
}

/** This amount of seconds in milliseconds. */
val Int.seconds: Long
    get() = this * 1000L

/** This amount of minutes in milliseconds. */
val Int.minutes: Long
    get() = this * 60.seconds

fun Resources.getFloatValue(@DimenRes floatRes: Int): Float {
    val outValue = TypedValue()
    // Resolving references lets a float dimen that aliases another resource still yield its value.
    getValue(floatRes, outValue, true)
    return outValue.float
}


/**
 * Reads false and ignores writes when the item animator is absent or not a SimpleItemAnimator.
 */
var RecyclerView.supportsChangeAnimations: Boolean
    get() = (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations ?: false
    set(value) {
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = value
    }

/**
 * Gets the tracking name of the selected permission option. If it is
 * [PERMANENTLY_DENIED][LocationPermissionOptInState.PERMANENTLY_DENIED] the tracking name is undefined and will be null.
 */
val LocationPermissionOptInState.trackingName: String?
    get() = when (this) {
        LocationPermissionOptInState.DENIED -> "deny_location_button"
        LocationPermissionOptInState.ALLOWED_ALWAYS -> "allow_location_button"
        LocationPermissionOptInState.ALLOWED_WHILE_APP_IN_USE -> "location_while_using_app_button"
        LocationPermissionOptInState.PERMANENTLY_DENIED -> null
    }

fun <T> List<T>.listMap(mapper: Mapper<List<T>, List<T>>): List<T> = mapper.map(this)

/**
 * Allows `disposables += disposable`.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}


/**
 * Iterates through all elements of the list and replaces those that the given filter matches.
 *
 * @param[newValue] The new value that replaces those of the filtered elements.
 * @param[predicate] The filter predicate. Populated for all elements of the list.
 */
inline fun <T> List<T>.replace(newValue: T, predicate: (T) -> Boolean): List<T> =
    mapTo(ArrayList(size)) {
        if (predicate(it)) newValue else it
    }

fun DialogFragment.safeShow(manager: FragmentManager, tag: String?): Boolean {
    // After the manager has saved its state, showing would throw. Returning false tells the caller
    // no dialog appeared.
    if (manager.isStateSaved) {
        return false
    }
    return try {
        show(manager, tag)
        true
    } catch (e: IllegalStateException) {
        false
    }
}

private fun sdkIdToName(sdkId: Int): String {
    // Unlisted ids get a generic name, e.g. "thirdParty_42".
    return when (sdkId) {
        Sdks.REMARKETING.id -> "remarketing"
        Sdks.KRAKEN.id -> "internalTracking"
        Sdks.GEOLOCATION.id -> "geoconsent"
        else -> "thirdParty_$sdkId"
    }
}

fun Sdks.trackingName() = sdkIdToName(id)

fun GdprSdkListModel.trackingName() = sdkIdToName(sdkId)

fun Sdks.defaultValue(applicationInfo: ApplicationInfo): Boolean {
    return defaultValueForSdk(applicationInfo, id)
}

private fun defaultValueForSdk(applicationInfo: ApplicationInfo, sdkId: Int): Boolean {
    // For the Taltatia flavor the listed SDKs default to off. Other flavors and unlisted ids default
    // to on.
    val isTaltatia = applicationInfo.flavor == DevicePlatform.TALTATIA
    return when (sdkId) {
        Sdks.RADAR.id -> true
        Sdks.ADJUST.id -> true
        Sdks.APPNEXUS.id -> true
        Sdks.APPTIMIZE.id -> true
        Sdks.KRAKEN.id -> !isTaltatia
        Sdks.FACEBOOK.id -> !isTaltatia
        Sdks.FIREBASE.id -> !isTaltatia
        Sdks.GEOLOCATION.id -> !isTaltatia
        Sdks.LOCALYTICS.id -> !isTaltatia
        Sdks.REMARKETING.id -> !isTaltatia
        Sdks.ZENDESK.id -> !isTaltatia
        else -> true
    }
}

/**
 * Sets the close animator set to the [FloatingActionMenu]. Here we:
 *   - swap the menu icon between the sort icon and the close icon,
 *   - scale 5X down from 1 to 0.2 for 75ms,
 *   - scale back up to 1 from 0.2 for 225 with slight overshoot.
 */
fun FloatingActionMenu.setCloseAnimatorSet() {
    val animatorSet = AnimatorSet()

    val animatorScaleOutX = ObjectAnimator.ofFloat(menuIconView, "scaleX", 1.0f, 0.2f)
    val animatorScaleOutY = ObjectAnimator.ofFloat(menuIconView, "scaleY", 1.0f, 0.2f)

    val animatorScaleInX = ObjectAnimator.ofFloat(menuIconView, "scaleX", 0.2f, 1.0f)
    val animatorScaleInY = ObjectAnimator.ofFloat(menuIconView, "scaleY", 0.2f, 1.0f)

    animatorScaleOutX.duration = 75
    animatorScaleOutY.duration = 75

    animatorScaleInX.duration = 225
    animatorScaleInY.duration = 225

    animatorScaleInX.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animator: Animator) {
            // The icon swaps when scale-in starts, while the icon is at its smallest.
            menuIconView.setImageResource(
                if (isOpened) {
                    R.drawable.ic_fab_menu_sort
                } else {
                    R.drawable.ic_fab_menu_close
                }
            )
        }
    })

    animatorSet.play(animatorScaleOutX).with(animatorScaleOutY)
    // The scale-in pair starts after the scale-out pair, for 75 + 225 = 300 ms in total.
    animatorSet.play(animatorScaleInX).with(animatorScaleInY).after(animatorScaleOutX)
    // A set's interpolator applies to all its child animations, so scale-out is affected too.
    animatorSet.interpolator = OvershootInterpolator(2f)

    setIconToggleAnimatorSet(animatorSet)
}

fun RecyclerView.smoothScrollUp(): Boolean {
    val lm = layoutManager as LinearLayoutManager

    val visiblePosition = lm.findFirstVisibleItemPosition()
    // -1 (NO_POSITION, e.g. an empty list) and 0 (already at the top) return false without
    // scrolling.
    if (visiblePosition < -1 || visiblePosition > 0) {
        // Jumping to item 10 first keeps the smooth scroll to at most ten items.
        if (visiblePosition > 10) {
            scrollToPosition(10)
        }
        smoothScrollToPosition(0)
        return true
    } else {
        return false
    }
}
