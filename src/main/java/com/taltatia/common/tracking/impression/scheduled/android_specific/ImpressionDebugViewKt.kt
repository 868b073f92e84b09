/*
 * Maps an impression's tracking state to the translucent fill color and status label that
 * ImpressionDebugView draws; both when expressions cover all three states.
 */
@file:JvmName("ImpressionDebugViewKt")

package com.taltatia.common.tracking.impression.scheduled.android_specific

import android.graphics.Color
import com.taltatia.common.tracking.impression.scheduled.library.Impression

internal val Impression<*>.color: Int
    get() = when (trackingState) {
        // Alpha 128 of 255 lets the underlying UI show through; preliminary impressions use a
        // fainter gray at alpha 100.
        Impression.TrackingState.ALREADY_TRACKED -> Color.argb(128, 0, 0, 255)
        Impression.TrackingState.TO_BE_TRACKED -> Color.argb(128, 0, 255, 0)
        Impression.TrackingState.PRELIMINARY -> Color.argb(100, 128, 128, 128)
    }

internal val Impression.TrackingState.text: String
    get() = when (this) {
        Impression.TrackingState.ALREADY_TRACKED -> "already tracked"
        Impression.TrackingState.TO_BE_TRACKED -> "just tracked"
        Impression.TrackingState.PRELIMINARY -> "not yet tracked"
    }
