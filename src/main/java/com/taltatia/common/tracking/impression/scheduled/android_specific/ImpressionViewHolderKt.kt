/*
 * Converts an Android Rect into a geometry Rectangle, keeping the same left, top, right and bottom
 * values.
 */
@file:JvmName("ImpressionViewHolderKt")

package com.taltatia.common.tracking.impression.scheduled.android_specific

import android.graphics.Rect
import geometry.Rectangle

fun Rect.toRectangle(): Rectangle = Rectangle(left, top, right, bottom)
