package app.ui

import He.a_2
import He.b_2
import He.t_2
import He.v_2
import android.content.res.Resources
import android.graphics.Typeface
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import designsystem.ColorRes

/**
 * Applies one fixed style to the builder; text and background colours come from the design
 * system's tooltip colours.
 */
fun t_2.a_2.applyTextStyle(
    resources: Resources,
    lifecycleOwner: LifecycleOwner
): t_2.a_2 = Z0(12)
    .V0(a_2.BOTTOM)
    .W0(b_2.ALIGN_FIXED)
    .C1(Int.MIN_VALUE)
    .g1(Int.MIN_VALUE)
    .A1(14f)
    .d1(10f)
    .U0(1f)
    .y1(Gravity.START)
    .q1(16)
    .z1(false)
    .c1(v_2.FADE)
    .a1(5000L)
    .j1(16)
    .x1(ResourcesCompat.getColor(resources, ColorRes.tooltipText, null))
    .b1(ResourcesCompat.getColor(resources, ColorRes.tooltipBackground, null))
    .k1(lifecycleOwner)
    .also { builder ->
        Typeface.SANS_SERIF?.let {
            // Applied only when the platform field is non-null.
            builder.B1(it)
        }
    }
