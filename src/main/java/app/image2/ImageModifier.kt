/*
 * Parcelable value holding an integer bit mask of image modifier flags.
 */
package app.image2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ImageModifier(
    public val flags: Int,
) : Parcelable
