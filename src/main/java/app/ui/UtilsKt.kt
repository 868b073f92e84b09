/*
 * Provides a shared tooltip style for Balloon builders and a URL-encoding helper for any value.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Typeface
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import designsystem.ColorRes
import java.net.URLEncoder

/**
 * Returns the same builder with fixed arrow, size, padding, colour and animation settings applied.
 * The balloon dismisses itself after five seconds and is tied to the given lifecycle owner.
 */
fun Balloon.Builder.applyTextStyle(
    resources: Resources,
    lifecycleOwner: LifecycleOwner
): Balloon.Builder = setArrowSize(12)
    .setArrowOrientation(ArrowOrientation.BOTTOM)
    .setArrowOrientationRules(ArrowOrientationRules.ALIGN_FIXED)
    .setWidth(Int.MIN_VALUE)
    .setHeight(Int.MIN_VALUE)
    .setTextSize(14f)
    .setCornerRadius(10f)
    .setAlpha(1f)
    .setTextGravity(Gravity.START)
    .setPaddingHorizontal(16)
    .setTextIsHtml(false)
    .setBalloonAnimation(BalloonAnimation.FADE)
    .setAutoDismissDuration(5000L)
    .setIconSize(16)
    .setTextColor(ResourcesCompat.getColor(resources, ColorRes.tooltipText, null))
    .setBackgroundColor(ResourcesCompat.getColor(resources, ColorRes.tooltipBackground, null))
    .setLifecycleOwner(lifecycleOwner)
    .also { builder ->
        Typeface.SANS_SERIF?.let {
            // The let only guards the nullable platform type of SANS_SERIF.
            builder.setTextTypeface(it)
        }
    }

/**
 * Encodes the value's toString() as UTF-8 form data, so spaces become plus signs, e.g. "a b"
 * becomes "a+b".
 */
fun Any.urlEncode(): String = URLEncoder.encode(toString(), "UTF-8")
