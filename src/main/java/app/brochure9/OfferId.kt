/*
 * Wraps an offer's string id as a typed, Parcelable inline value.
 */
package app.brochure9

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class OfferId(val stringId: String) : Parcelable
