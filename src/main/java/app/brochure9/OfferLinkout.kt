/*
 * Holds a link's url and label, plus an optional description, as Parcelable.
 */
package app.brochure9

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferLinkout(
    val url: String,
    val label: String,
    val description: String?
) : Parcelable
