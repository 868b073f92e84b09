/*
 * Converts an Android Rect to a geometry Rectangle with the same four edges.
 */
package app.impression

import android.graphics.Rect
import geometry.Rectangle

fun Rect.toBounds() = Rectangle(left, top, right, bottom)
