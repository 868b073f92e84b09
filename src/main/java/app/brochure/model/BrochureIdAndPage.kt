/*
 * Pairs a brochure ID with a page number as a Parcelable value that can be placed in Android
 * bundles.
 */
package app.brochure.model

import android.os.Parcelable
import app.brochure9.BrochureId
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrochureIdAndPage(
    val brochureId: BrochureId,
    val page: Int,
) : Parcelable
