/*
 * Contract pairing a string key with a function mapping one Bitmap to another.
 */
package image.loader

import android.graphics.Bitmap

interface BitmapTransformation {
    fun key(): String
    fun transform(source: Bitmap): Bitmap
}
