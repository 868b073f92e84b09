/*
 * Places one link on a given page of a brochure at an x, y position, as a Parcelable value.
 */
package app.brochure.model

import android.os.Parcelable
import app.brochure9.BrochureId
import app.brochure9.BrochureLinkoutId
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkoutViewModel(
    val id: BrochureLinkoutId,
    val brochureId: BrochureId,
    val page: Int,
    val x: Float,
    val y: Float,
    val url: String,
) : Parcelable
