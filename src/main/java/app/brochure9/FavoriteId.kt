package app.brochure9

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The uuid of one favorite; two ids are equal when their strings match.
 */
@JvmInline
@Parcelize
value class FavoriteId(val stringId: String) : Parcelable
